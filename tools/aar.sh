#!/usr/bin/env bash
# Unpacks the library AARs that Maven copied to target/aars (their classes into target/classes, the
# test-only ones into target/test-classes), then runs Debian's aapt over the app's and the libraries'
# resources to make the R classes and target/resources.ap_ that Robolectric reads.
set -euo pipefail
framework="$1"
cd "$(dirname "$0")/.."
out=target
mkdir -p "$out/classes" "$out/test-classes" "$out/generated-sources/r" "$out/aars/exploded"

unpack() { # aar, classes folder
  local dir="$out/aars/exploded/$(basename "$1" .aar)"
  rm -rf "$dir"; mkdir -p "$dir"
  (cd "$dir" && jar xf "$OLDPWD/$1")
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && (cd "$2" && jar xf "$OLDPWD/$jar")
  done
  echo "$dir"
}

res=(); packages=()
for aar in "$out"/aars/main/*.aar; do
  dir=$(unpack "$aar" "$out/classes")
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
for aar in "$out"/aars/test/*.aar; do
  [ -f "$out/aars/main/$(basename "$aar")" ] || unpack "$aar" "$out/test-classes" > /dev/null
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I "$framework" -J "$out/generated-sources/r" -F "$out/resources.ap_" \
  --extra-packages "$extra"
