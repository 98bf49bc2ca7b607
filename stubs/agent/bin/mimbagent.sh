#!/bin/sh
# Stand-in: starts the agent server (stubs/agent) with the setup file beside this script.
# Extra arguments name=value are parameters of the providers, e.g. miti.mode.local=true.
# Needs the build first: mvn -B verify (or install) from the project's root.
BIN=$(dirname "$0")
AGENT=$(dirname "$(readlink -f "$0")")/..
exec java $JAVA_OPTS -cp "$AGENT/target/classes:$AGENT/target/lib/*" MITI.sf.agent.MimbAgentServer "$BIN/setup.xml" "$@"
