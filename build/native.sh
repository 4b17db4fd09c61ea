#!/bin/bash
# Compiles each stubs/native/<lib>.c into <target>/native/lib<lib>.so with the host's gcc: the
# plain stand-ins for the app's native libraries (the tests load them through java.library.path).
# Usage: bash build/native.sh <target dir> [java home]
set -e
cd "$(dirname "$0")/.."
target=${1:-target}; jhome=${2:-$JAVA_HOME}
[ -n "$jhome" ] && [ -f "$jhome/include/jni.h" ] || jhome=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
out="$target/native"; mkdir -p "$out"
for src in stubs/native/*.c; do
  lib="$out/lib$(basename "$src" .c).so"
  [ "$lib" -nt "$src" ] && [ "$lib" -nt stubs/native/stub_util.h ] && continue
  gcc -shared -fPIC -O2 -Wall -I"$jhome/include" -I"$jhome/include/linux" -o "$lib" "$src" -lm
done
