/*
 * Declares an empty final class with no members.
 */
package com.bririrex.app.ui.fragment;

public final class FragmentConstants {
}
