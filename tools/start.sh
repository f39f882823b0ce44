#!/usr/bin/env bash
# Starts the app in its host (Robolectric) with the gateway stand-in: bash tools/start.sh [pax|mobiwire|phone]
# Then type commands, one a line: screen, type <id> <text>, click <id>, tap <text>, row <id> <n>, back, quit.
# BUILD_DIR (optional) builds into another folder than target/.
set -euo pipefail
cd "$(dirname "$0")/.."
build=${BUILD_DIR:-$PWD/target}
mvn -q -B -DbuildDir="$build" test-compile dependency:build-classpath \
  -Dmdep.outputFile="$build/host.classpath" -Dmdep.includeScope=test >&2
mkdir -p "$build/cards"
exec java -Ddevice="${1:-pax}" -Djava.library.path="$build/native" -Drobolectric.usePreinstrumentedJars=false \
  -Dstubs.card.file="$build/cards/card.txt" -Dstubs.gascard.file="$build/cards/gascard.txt" \
  -cp "$build/test-classes:$build/classes:$(cat "$build/host.classpath")" com.mivotra.newapp.PosHost
