/*
 * Declares an empty package-private class with no members or behavior.
 */
package com.cyvofen.liveclass.utils;

class EmptyMarker {}
