#!/bin/bash
# Compile check for work in progress (not part of the build): aapt into a private folder, then javac on the
# named files with the source path, against the dependency jars. Needs one `mvn generate-sources` run first.
cd "$(dirname "$0")/.."
tmp=$(mktemp -d)
trap 'rm -rf "$tmp"' EXIT
extra=$(find target/generated-sources/r -name R.java | sed "s|target/generated-sources/r/||; s|/R.java||; s|/|.|g" | grep -v "^com.garnonex.examination$" | paste -sd:)
res=(); for d in target/aar/*/res; do res+=(-S "$d"); done
mkdir -p "$tmp/r" "$tmp/out"
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
    --extra-packages "$extra" -J "$tmp/r" >"$tmp/aapt.log" 2>&1 || { cat "$tmp/aapt.log"; exit 1; }
javac -nowarn -encoding UTF-8 --release 11 -proc:none -implicit:class -d "$tmp/out" \
    -sourcepath "src/main/java:stubs/java:stubs/server/java:$tmp/r" \
    -cp "target/aar-classes:$(cat target/cp.txt)" "$@" 2>&1 | grep -v "^Note:"; exit ${PIPESTATUS[0]}
