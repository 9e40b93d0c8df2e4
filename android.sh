#!/usr/bin/env bash
# The Android part of the build, run by Maven in generate-sources: unpacks the AARs that Maven copied,
# puts their classes where javac and surefire see them, makes R and the resource package with
# Debian's aapt, and writes the config through which Robolectric finds them.
set -euo pipefail
base=$1 target=$2 framework=$3
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"
unpack() { # unpack AAR_DIR CLASSES_DIR
  for aar in "$1"/*.aar; do
    [ -f "$aar" ] || continue
    dir=${aar%.aar}
    rm -rf "$dir" && unzip -qo "$aar" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' -d "$dir" 2>/dev/null || true
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && { unzip -qo "$jar" -d "$2" -x 'META-INF/*' || [ $? -eq 11 ]; }
    done
  done
  return 0
}
unpack "$target/aar" "$target/classes"
unpack "$target/test-aar" "$target/test-classes"
res=() packages=()
for dir in "$target"/aar/*/; do
  if [ -d "${dir}res" ]; then
    res+=(-S "${dir}res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${dir}AndroidManifest.xml" | head -n 1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" \
  --extra-packages "$extra" -I "$framework" -J "$target/generated-sources/r" -F "$target/beautyhouse.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/beautyhouse.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.talrovel.beautyhouse
PROPS
# The server stand-in's self-signed certificate for every host in stubs/server/hosts (HTTPS on 443);
# the tests' JVM trusts it as javax.net.ssl.trustStore (pom.xml, surefire's argLine).
if [ ! -f "$target/server.p12" ] || [ "$base/stubs/server/hosts" -nt "$target/server.p12" ]; then
  rm -f "$target/server.p12"
  keytool -genkeypair -keystore "$target/server.p12" -storetype PKCS12 -storepass changeit -alias server \
    -keyalg RSA -validity 3650 -dname CN=stand-in -ext "SAN=$(awk '/^[^#]/ {printf "%sdns:%s", n++ ? "," : "", $2}' "$base/stubs/server/hosts")"
fi
