package io.github.expo.kolibri.binary;

// Stand-in for the expo binary codec's string scratch buffer.
public final class StringScratch {
}
