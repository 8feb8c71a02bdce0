/*
 * Concrete application class that inherits all of its startup behaviour from ApplicationBase.
 */
package ch.brivetro.fuw

class FuwApplication : ApplicationBase()
