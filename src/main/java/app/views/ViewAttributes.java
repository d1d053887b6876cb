package app.views;

/** Attributes of the view a menu state describes (MenuState.descriptor). */
public class ViewAttributes {
}
