/*
 * Holds the about model and the about fragment as the fragment's contact-actions handler, and only
 * stores these two references.
 */
package app.ui;

import app.ui.fragment.AboutFragment;

import com.lorvirio.sfcriga.model.ModelAbout;

public class AboutBinding implements AboutFragment.ContactActions {
    public ModelAbout model;
    public AboutFragment view;

    public AboutBinding(ModelAbout m, AboutFragment v){
        this.model = m;
        this.view = v;
    }
}
