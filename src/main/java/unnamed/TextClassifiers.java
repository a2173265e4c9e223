package unnamed;

import android.content.Context;
import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;
import android.widget.TextView;

/**
 * @see TextClassifier
 * @see android.widget.TextView#getTextClassifier
 */
public abstract class TextClassifiers {

    /**
     * Returns the system text classifier for the view's context, or
     * {@link TextClassifier#NO_OP} when no classification service is available.
     */
    public static TextClassifier textClassifierOf(TextView textView) {
        // The classifier is looked up from the view's own context, so the result follows that
        // context.
        Context context = textView.getContext();
        TextClassificationManager textClassificationManager =
                context.getSystemService(TextClassificationManager.class);
        // With no classification service available, NO_OP is returned in place of null, so callers
        // never have to check for null.
        if (textClassificationManager != null) {
            return textClassificationManager.getTextClassifier();
        }
        return TextClassifier.NO_OP;
    }
}
