package app.ui;

import app.language.LanguageSelectorView;

import com.lorvirio.sfcriga.model.ModelMain;

public class LanguageCallback implements LanguageSelectorView.LanguageChangeListener {

    public ModelMain model;
    public LanguageSelectorView view;

    public LanguageCallback(ModelMain model, LanguageSelectorView view){
        this.model = model;
        this.view = view;
    }

    /**
     * Stores the chosen language and, on first launch, clears the first-launch flag.
     *
     * @param langVal       integer representation of the language
     * @param isOnBoarding  first launch or not
     */
    public void setLanguage(int langVal, boolean isOnBoarding) {
        model.setLang(langVal);
        // The first-launch flag is cleared only during onboarding; later changes store only the
        // language.
        if(isOnBoarding) model.setFirstLaunch(false);
    }
}
