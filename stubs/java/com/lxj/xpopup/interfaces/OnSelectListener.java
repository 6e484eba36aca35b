// Stand-in for XPopup's OnSelectListener (library not served): the picked row of an attach list.
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
