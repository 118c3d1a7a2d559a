#!/usr/bin/env bash
# Build step (generate-sources): puts each AAR's classes where javac, kotlinc and surefire see them,
# and runs Debian's aapt once to make every R class the code imports and the resource package that
# Robolectric loads (target/resources.ap_).
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
target="$base/target"
aars="$target/aar"
fw=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/classes" "$target/generated-sources/r"

# The R packages that the code imports (q.rorbin.badgeview keeps its own R.java).
own="com.lorrero.dascom.lib_base:com.lorrero.dascom.module_health:com.lorrero.dascom.module_compete"
own="$own:com.lorrero.dascom.module_community:com.lorrero.dascom.module_device:com.lorrero.dascom.module_mine"
own="$own:com.lorrero.dascom.module_train:com.lorrero.dascom.module_login:com.lorrero.dascom.module_uploads"
own="$own:com.dortano"

res_args=(-S "$base/src/main/res")
packages="$own"
for file in "$target"/aar-files/*.aar; do
  [ -f "$file" ] || continue
  dir="$aars/$(basename "$file" .aar)"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -qo "$file" -d "$dir"
  fi
done
if [ -d "$aars" ]; then
  for dir in "$aars"/*/; do
    dir=${dir%/}
    if [ ! -e "$dir/.classes-unpacked" ] || [ "$dir/classes.jar" -nt "$dir/.classes-unpacked" ]; then
      case "$dir" in
        # built against the old support library: rewrite to AndroidX as jetifier does
        *scwang90*|*arouter-api*)
          java -cp "$target/jetifier/*" "$base/tools/Jetify.java" "$dir/classes.jar" "$dir/classes-jetified.jar" 2>/dev/null
          mv "$dir/classes-jetified.jar" "$dir/classes.jar" ;;
      esac
      for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qo "$jar" -d "$target/classes" -x 'META-INF/*' >/dev/null 2>&1 || true; fi
        # kotlinc finds an AAR's top-level functions (core-ktx isVisible, lifecycleScope) by its module file
        if [ -f "$jar" ]; then unzip -qo "$jar" 'META-INF/*.kotlin_module' -d "$target/classes" >/dev/null 2>&1 || true; fi
      done
      # aapt v1 does not know <id name="x"/> in values files
      if [ -d "$dir/res" ]; then
        { grep -rl '<id name=' "$dir/res" || true; } | xargs -r sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g'
      fi
      touch "$dir/.classes-unpacked"
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      res_args+=(-S "$dir/res")
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
      if [ -n "$pkg" ]; then packages="$packages:$pkg"; fi
    fi
  done
fi

stamp="$target/.aapt-stamp"
if [ -f "$stamp" ] && [ -z "$(find "$base/src/main/res" "$base/src/main/AndroidManifest.xml" $( [ -d "$base/src/main/assets" ] && echo "$base/src/main/assets" ) -newer "$stamp" -print -quit)" ]; then
  exit 0
fi
rm -rf "$target/generated-sources/r"
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" \
  $( [ -d "$base/src/main/assets" ] && echo -A "$base/src/main/assets" ) \
  -I "$fw" -J "$target/generated-sources/r" -F "$target/resources.ap_" \
  --extra-packages "$packages"
rm -rf "$target/generated-sources/r/q"
touch "$stamp"
