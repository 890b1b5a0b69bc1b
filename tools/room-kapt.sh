#!/bin/bash
# Room's code generation for the Kotlin DAOs and database. Kotlin sources cannot go through javac's
# annotation processors, but javac runs processors over compiled classes named on its command
# line: room-compiler reads PhaprosRoomDatabase from target/classes and writes the *_Impl classes,
# which are then compiled next to it. VisitDao_Impl is committed, so its generated twin is dropped.
# Arguments: the project's compile class path, and "offline=true" when Maven runs offline.
set -euo pipefail
BASE=$(cd "$(dirname "$0")/.." && pwd)
T=$BASE/target
CLASSPATH_IN=$1
OFFLINE=${2#offline=}
PROCESSOR_CP_FILE=$T/room-processor.cp
GEN=$T/generated-sources/room
DATABASE=com.torritia.parangphapros.data.source.local.room.PhaprosRoomDatabase

# The processor's own class path (room-compiler and what it needs) comes from tools/room/pom.xml.
if [ ! -s "$PROCESSOR_CP_FILE" ] || [ "$BASE/tools/room/pom.xml" -nt "$PROCESSOR_CP_FILE" ]; then
  MVN_FLAGS=(-B -q)
  [ "$OFFLINE" = true ] && MVN_FLAGS+=(-o)
  "${MAVEN_CMD:-mvn}" "${MVN_FLAGS[@]}" -f "$BASE/tools/room/pom.xml" dependency:build-classpath \
    -Dmdep.outputFile="$PROCESSOR_CP_FILE"
fi

# room-compiler reads the Kotlin metadata of every class it looks at and stops at metadata newer
# than 2.0.0: the project's classes are written as 2.0.0 (pom), and the Kotlin standard library
# seen while processing is the processor's own.
PROCESSING_CP=$(echo "$CLASSPATH_IN" | tr ':' '\n' | grep -v '/org/jetbrains/kotlin/kotlin-stdlib' | paste -sd:)
STDLIB=$(tr ':' '\n' < "$PROCESSOR_CP_FILE" | grep '/org/jetbrains/kotlin/kotlin-stdlib' | paste -sd:)

rm -rf "$GEN"; mkdir -p "$GEN"
javac -nowarn -proc:only -implicit:none -processorpath "$(cat "$PROCESSOR_CP_FILE")" \
  -cp "$T/classes:$PROCESSING_CP:$STDLIB" -s "$GEN" -d "$T/classes" \
  -Aroom.incremental=false -Aroom.expandProjection=false "$DATABASE"
rm -f "$GEN/com/torritia/parangphapros/data/source/local/room/VisitDao_Impl.java"
javac -nowarn -encoding UTF-8 -proc:none -d "$T/classes" -cp "$T/classes:$CLASSPATH_IN" \
  $(find "$GEN" -name '*.java')
