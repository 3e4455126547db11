package unnamed;

class MenuActionSwitchMap {
    public static void setConfig(SceneObject sceneObject, int value) {
        // Throws NullPointerException for a null scene object.
        if (sceneObject == null) {
            sceneObject.getWorldView();
        }

        // Stores the value multiplied by a fixed constant, not the raw value.
        sceneObject.config = 145976821 * value;
    }
}
