#!/bin/bash
# Dagger's code generation. The committed MyApplication_HiltComponents.java names the whole graph;
# dagger-compiler turns it into DaggerMyApplication_HiltComponents_SingletonC. Dagger expects each
# module's @Provides factories to exist already: the ones not committed (NetworkModule's, part of
# DatabaseModule's, some ViewModel key modules') are generated first from the compiled modules,
# named on javac's command line, and the generated twins of committed factories are dropped.
# Arguments: the project's compile class path, and "offline=true" when Maven runs offline.
set -euo pipefail
BASE=$(cd "$(dirname "$0")/.." && pwd)
T=$BASE/target
SRC=$T/main-sources
CLASSPATH_IN=$1
OFFLINE=${2#offline=}
PROCESSOR_CP_FILE=$T/dagger-processor.cp
GEN=$T/generated-sources/dagger
PKG=com/torritia/parangphapros

if [ ! -s "$PROCESSOR_CP_FILE" ] || [ "$BASE/tools/dagger/pom.xml" -nt "$PROCESSOR_CP_FILE" ]; then
  MVN_FLAGS=(-B -q)
  [ "$OFFLINE" = true ] && MVN_FLAGS+=(-o)
  "${MAVEN_CMD:-mvn}" "${MVN_FLAGS[@]}" -f "$BASE/tools/dagger/pom.xml" dependency:build-classpath \
    -Dmdep.outputFile="$PROCESSOR_CP_FILE"
fi
PROCESSOR_CP=$(cat "$PROCESSOR_CP_FILE")
CP="$T/classes:$CLASSPATH_IN"

# 1. Factories of the modules' @Provides methods.
MODULES=(com.torritia.parangphapros.di.NetworkModule com.torritia.parangphapros.di.DatabaseModule)
while read -r f; do
  c=${f#$SRC/}; c=${c%.java}; MODULES+=("${c//\//.}.KeyModule")
done < <(find "$SRC" -name '*_HiltModules.java')
rm -rf "$GEN"; mkdir -p "$GEN/modules" "$GEN/component"
javac -nowarn -proc:only -implicit:none -processorpath "$PROCESSOR_CP" -cp "$CP" \
  -s "$GEN/modules" -d "$T/classes" "${MODULES[@]}"
(cd "$GEN/modules" && find . -name '*.java' | while read -r f; do
  if [ -f "$SRC/$f" ]; then rm "$f"; fi; done)
javac -nowarn -encoding UTF-8 -proc:none -d "$T/classes" -cp "$CP" $(find "$GEN/modules" -name '*.java')

# 2. The component, and the application base class that builds it.
javac -nowarn -encoding UTF-8 -processorpath "$PROCESSOR_CP" -cp "$CP" -s "$GEN/component" \
  -d "$T/classes" "$SRC/$PKG/MyApplication_HiltComponents.java" "$SRC/$PKG/Hilt_MyApplication.java"
