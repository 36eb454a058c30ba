#!/bin/sh
# Build step run by Maven (exec-maven-plugin, generate-sources): unpacks each AAR that the
# dependency plugin copied to target/aars, puts its classes into target/classes, and makes the
# R classes with Debian's aapt over the project's resources and the AARs' resources.
set -e
python3 build/pin.py
FRAMEWORK_RES="$1"
T=target
mkdir -p $T/classes $T/aar $T/generated-sources/r
RES="-S src/main/res"
PKGS="com.mali.corporation.superchengyucidian:com.example.mali.sanzijing.quanwen01:com.example.mali.dizigui:com.example.mali.qianziwenyuanwen:com.sx.brainsharp:cn.smssdk"
for a in $T/aars/*.aar; do
  d=$T/aar/$(basename "$a" .aar)
  if [ ! -d "$d" ]; then
    mkdir -p "$d" && unzip -q -o "$a" -d "$d"
  fi
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d $T/classes
  case "$a" in *androidx.test*) continue ;; esac
  if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then RES="$RES -S $d/res"; fi
  PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
done
ASSETS=""
[ -d src/main/assets ] && ASSETS="-A src/main/assets"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $RES $ASSETS -0 mp3 \
  -I "$FRAMEWORK_RES" -J $T/generated-sources/r -F $T/app.ap_ \
  --custom-package com.android.mali.tangshi.songci --extra-packages "$PKGS"
