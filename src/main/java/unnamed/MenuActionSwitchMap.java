package unnamed;

class MenuActionSwitchMap {
    public static void setWorldViewId(SceneObject sceneObject, int id) {
        // Throws NullPointerException for a null scene object.
        if (sceneObject == null) {
            sceneObject.getWorldView();
        }

        // Stores the id multiplied by a fixed constant, not the raw id.
        sceneObject.config = 145976821 * id;
    }
}
