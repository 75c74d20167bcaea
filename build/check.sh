#!/usr/bin/env bash
# Compiles every source (src/main/java, stubs, src/test/java) with javac, ignoring the pom's excludes, and
# prints the errors grouped by file. Usage: build/check.sh [path-prefix ...]  (only errors in files under
# those prefixes are printed in full; the per-file counts are always printed).
# Needs one `mvn -q generate-sources dependency:build-classpath -Dmdep.outputFile=target/cp.txt
# -Dmdep.includeScope=test` first (target/classes holds the AARs' classes).
set -uo pipefail
cd "$(dirname "$0")/.."
work=$(mktemp -d /tmp/check.XXXXXX)
trap 'rm -rf "$work"' EXIT
res_args=(); pkgs=(com.netease.nim.avchatkit)
for dir in target/aar/*/; do
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
mkdir -p "$work/r" "$work/out"
if ! aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$work/r" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -F "$work/res.ap_" > "$work/aapt.log" 2>&1; then
  echo "== aapt failed:"; cat "$work/aapt.log"; exit 1
fi
rm -f "$work/r/com/evvirix/app/Manifest.java"
find src/main/java stubs src/test/java "$work/r" -name '*.java' 2>/dev/null > "$work/files"
javac -nowarn -encoding UTF-8 --release 11 -Xmaxerrs 100000 -XDshould-stop.ifError=FLOW -proc:none \
  -cp "target/classes:$(cat target/cp.txt)" -d "$work/out" @"$work/files" > "$work/log" 2>&1
echo "== errors per file:"
grep -E '^[^ ].*\.java:[0-9]+: error' "$work/log" | sed 's/:[0-9]*: error.*//' | sort | uniq -c | sort -rn
echo "== total: $(grep -c ': error' "$work/log")"
for p in "$@"; do
  awk -v p="$p" '/\.java:[0-9]+: error/{show=index($0,p)==1} show' "$work/log"
done
