package com.example.zszpw_9.widget;

import android.widget.PopupWindow;

/** The popup that changes a partner's star level; MyMessageCenterListAdapter only holds a field of it. */
public class UpdateXingJiPopupWindow extends PopupWindow {
}
