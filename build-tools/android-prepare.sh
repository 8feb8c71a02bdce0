#!/bin/bash
# Prepares an Android app for a plain Maven build (run by exec-maven-plugin in generate-sources):
#  1. unpacks each AAR that maven-dependency-plugin copied into target/aar-files (main) and
#     target/aar-test-files (test scope) into target/aar/<name>/, and
#  2. extracts their classes.jar (+ libs/*.jar) into target/classes or target/test-classes,
#     so that kotlinc, javac and surefire all see them without any extra class-path setting;
#  3. runs aapt: R.java for the app package and for every AAR that has resources
#     (--extra-packages), plus target/resources.ap_ (compiled resources for Robolectric);
#  4. writes com/android/tools/test_config.properties for Robolectric into target/test-classes.
# usage: android-prepare.sh <project.build.directory> <src/main dir> <platform for aapt -I> <app package>
set -eu
T=$1; MAIN=$2; PLATFORM=$3; PKG=$4
GEN=$T/generated-sources/aapt
rm -rf "$T/aar" "$T/aar-test" "$GEN"
mkdir -p "$T/aar" "$T/aar-test" "$T/classes" "$T/test-classes/com/android/tools" "$GEN"

unpack() { # <dir with .aar files> <unpack root> <classes dir>
  for f in "$1"/*.aar; do
    [ -e "$f" ] || continue
    d=$2/$(basename "$f" .aar)
    mkdir -p "$d"
    unzip -qo "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$3"; fi
    done
  done
}
unpack "$T/aar-files" "$T/aar" "$T/classes"
unpack "$T/aar-test-files" "$T/aar-test" "$T/test-classes"

# AAR resources were compiled by aapt2; aapt (v1) rejects three of its liberties, so rewrite them:
#  - the short form <id name="x"/>  ->  <item name="x" type="id"/>
#  - a format on a reused framework attr, <attr format="dimension" name="android:translationX"/>
#  - a fraction in a dimen, <dimen name="x">30%</dimen>  ->  <item name="x" type="dimen" format="fraction">30%</item>
for f in "$T"/aar/*/res/values*/*.xml; do
  if [ -f "$f" ]; then
    sed -i -e 's|<id name="\([^"]*\)"[[:space:]]*/>|<item name="\1" type="id"/>|g' \
      -e 's|<attr format="[^"]*" name="\(android:[^"]*\)"|<attr name="\1"|g' \
      -e 's|<attr name="\(android:[^"]*\)" format="[^"]*"|<attr name="\1"|g' \
      -e 's|<dimen name="\([^"]*\)">\([0-9.]*%\)</dimen>|<item name="\1" type="dimen" format="fraction">\2</item>|g' "$f"
  fi
done

# aapt2 also accepts a forward reference @id/x in a layout before any @+id/x defines it; aapt does not
for f in "$T"/aar/*/res/layout*/*.xml; do
  if [ -f "$f" ]; then sed -i 's|"@id/|"@+id/|g' "$f"; fi
done

# aapt: app resources first (first -S wins), then every AAR's res as an overlay
set -- package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MAIN/AndroidManifest.xml" -I "$PLATFORM" -J "$GEN" -F "$T/resources.ap_"
if [ -d "$MAIN/res" ]; then set -- "$@" -S "$MAIN/res"; fi
pkgs=""
for d in "$T"/aar/*; do
  if [ -d "$d/res" ]; then set -- "$@" -S "$d/res"; fi
  # an AAR whose R.txt is not empty has code that reads its own R class: generate it too
  if [ -s "$d/R.txt" ]; then
    p=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
    pkgs="$pkgs:$p"
  fi
done
if [ -d "$MAIN/assets" ]; then set -- "$@" -A "$MAIN/assets"; fi
for a in "$T"/aar/*/assets; do
  if [ -d "$a" ]; then set -- "$@" -A "$a"; fi
done
pkgs=$(echo "$pkgs" | sed 's/^://')
if [ -n "$pkgs" ]; then set -- "$@" --extra-packages "$pkgs"; fi
aapt "$@"

# Robolectric 4.18 (DefaultManifestFactory) reads exactly these three keys from the test class path;
# resources and assets come from the .ap_ (binary resources mode, the default)
{
  echo "android_merged_manifest=$MAIN/AndroidManifest.xml"
  echo "android_resource_apk=$T/resources.ap_"
  echo "android_custom_package=$PKG"
} > "$T/test-classes/com/android/tools/test_config.properties"
