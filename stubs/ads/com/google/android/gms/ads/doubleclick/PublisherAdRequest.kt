// Stand-in for the ads SDK's PublisherAdRequest: the custom targeting of one ad request.
package com.google.android.gms.ads.doubleclick

class PublisherAdRequest private constructor(val customTargeting: Map<String, String>) {
    class Builder {
        private val customTargeting = mutableMapOf<String, String>()

        fun addCustomTargeting(key: String, value: String) = apply { customTargeting[key] = value }

        fun build() = PublisherAdRequest(customTargeting.toMap())
    }
}
