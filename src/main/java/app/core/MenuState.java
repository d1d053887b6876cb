package app.core;

import app.frames.FrameItem;

import app.views.ViewAttributes;

public class MenuState {
    public String name;
    public ViewAttributes descriptor;
    public FrameItem frame;

    /**
     * Only name is stored. descriptor and frame remain null until assigned.
     */
    public MenuState(int iconRes, String name, int length) {
        this.name = name;
    }
}
