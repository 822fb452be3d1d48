/*
 * Intermediate base for the bitmap tasks that adds nothing beyond CallbackTask.
 */
package app.image.task;

public abstract class ImageTask extends CallbackTask {


    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
}
