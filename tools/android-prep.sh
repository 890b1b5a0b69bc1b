#!/bin/bash
# Prepares what Gradle's Android plugin would: the classes of every AAR in target/classes, R classes
# linked by Debian's aapt from src/main/res and the libraries' res, Robolectric's test config, and
# target/main-sources, the compiled source set (src/main/java and stubs/, less the pom's build.excludes).
set -euo pipefail
BASE=$(cd "$(dirname "$0")/.." && pwd)
T=$BASE/target; U=$T/aars-unpacked; GEN=$T/generated-sources/aapt; SRC=$T/main-sources
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP_PKG=com.torritia.parangphapros
EXCLUDES=${1:-}

rm -rf "$SRC"; mkdir -p "$SRC"
cp -rs "$BASE/src/main/java/." "$SRC/"
[ -d "$BASE/stubs" ] && cp -rs "$BASE/stubs/." "$SRC/"
(cd "$SRC" && for g in $EXCLUDES; do rm -rf $g; done)

# Library classes and resources change only with the pom; app resources with src/main/res.
STAMP=$(cat "$BASE/pom.xml" | md5sum)$(find "$BASE/src/main/res" "$BASE/src/main/AndroidManifest.xml" -type f -exec md5sum {} + 2>/dev/null | sort | md5sum)
if [ -f "$T/prep.stamp" ] && [ "$(cat "$T/prep.stamp")" = "$STAMP" ] && [ -f "$T/classes/$(echo $APP_PKG | tr . /)/R.class" ]; then
  exit 0
fi
# Resource ids may have moved: classes that inlined the old ones must be compiled again.
rm -rf "$T/classes/com/torritia" "$T/maven-status"
rm -rf "$U" "$GEN"; mkdir -p "$U" "$GEN" "$T/classes" "$T/test-classes/com/android/tools"
RES_ARGS=(); PKGS=()
for aar in "$T"/aars/*.aar; do
  n=$(basename "$aar" .aar); d=$U/$n; mkdir -p "$d"
  unzip -q -o "$aar" 'classes.jar' 'libs/*.jar' 'res/*' 'AndroidManifest.xml' -d "$d" 2>/dev/null || true
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qq -o "$j" -d "$T/classes"
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    RES_ARGS+=(-S "$d/res")
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    PKGS+=("$p")
  fi
done
rm -rf "$T/classes/META-INF/MANIFEST.MF" "$T/classes/META-INF/versions" "$T/classes/module-info.class"
python3 "$BASE/tools/res-filter.py" $(for ((i=1;i<${#RES_ARGS[@]};i+=2)); do echo "${RES_ARGS[$i]}"; done)
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" -S "$BASE/src/main/res" "${RES_ARGS[@]}" \
  -I "$FRAMEWORK" -J "$GEN" --extra-packages "$EXTRA" -F "$T/resources.ap_"
javac -nowarn -encoding UTF-8 -d "$T/classes" $(find "$GEN" -name R.java)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_resource_apk=$T/resources.ap_
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_custom_package=$APP_PKG
P
echo "$STAMP" > "$T/prep.stamp"
