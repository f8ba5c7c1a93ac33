// Stand-in for Material Components' BottomSheetDialog, which no registry here serves: only the type,
// since the app names it and calls none of its members.
package com.google.android.material.bottomsheet;

/**
 * Not a Dialog here.
 */
public class BottomSheetDialog {
}
