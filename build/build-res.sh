#!/bin/bash
# Called by Maven (exec-maven-plugin, generate-sources) with a class path holding the jetifier, after
# maven-dependency-plugin has written the paths of all AAR dependencies to target/aars.txt.
# Jetifies the support-library AARs, unpacks every AAR into target/aar/, puts their classes into
# target/classes, links all resources with aapt v1 into target/resources.ap_ and writes R.java
# (target/generated-sources/r) for the app and for each library package whose classes read their R.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar $T/generated-sources/r && mkdir -p $T/aar $T/classes $T/generated-sources/r $T/jetified
res=() pkgs=()
SUPPORT_AARS="rxlifecycle-components rxlifecycle-android permission"  # built on the support library
IFS=: read -ra aars < $T/aars.txt || true  # one line, no newline at its end
for f in "${aars[@]}"; do
  if [[ " $SUPPORT_AARS " == *" $(basename "$f" | sed -E 's/-[0-9][^-]*(-rc[0-9]+)?\.aar$//') "* ]]; then
    j=$T/jetified/$(basename "$f")
    if [ ! -f "$j" ]; then java -cp "$1" build/Jetify.java "$f" "$j" > $T/jetify.log 2>&1 || { cat $T/jetify.log; exit 1; }; fi
    f=$j
  fi
  d=$T/aar/$(basename "$f" .aar)
  unzip -qo "$f" -d "$d"
  # res/*-v30 ... -v39 hold API 30+ resources that the API 29 framework-res.apk cannot link.
  rm -rf "$d"/res/*-v3?
  if [ -d "$d"/res ]; then
    # aapt2-only syntax -> aapt v1: <id name=.../>; android: attrs re-declared with a format.
    find "$d"/res -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
      -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#g' {} +
    # aapt v1 rejects a forward @id/ reference (aapt2 allows it): make every one create the id.
    find "$d"/res -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
  fi
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d $T/classes; fi
  done
  if [ -d "$d"/res ]; then res+=(-S "$d"/res); fi
  # An R.java for the library's own package only if its classes read that R.
  pkg=$(grep -o 'package="[^"]*"' "$d"/AndroidManifest.xml | head -1 | cut -d'"' -f2)
  if [ -f "$d"/classes.jar ] && unzip -p "$d"/classes.jar | grep -aF "${pkg//.//}/R\$" > /dev/null; then
    pkgs+=("$pkg")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
app=(); if [ -d src/main/res ]; then app=(-S src/main/res); fi
assets=(); if [ -d src/main/assets ]; then assets=(-A src/main/assets); fi
if ! aapt package -f -m --auto-add-overlay --no-crunch \
    -M src/main/AndroidManifest.xml "${app[@]}" "${res[@]}" -I $FW "${assets[@]}" \
    -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "$extra" > $T/aapt.log 2>&1; then
  grep -iE 'error|failed' $T/aapt.log | head -40
  exit 1
fi
