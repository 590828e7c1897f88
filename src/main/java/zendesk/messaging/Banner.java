package zendesk.messaging;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** The object describing a shown banner, its message and a button associated with it */
public class Banner {

    /** Duration for how long a banner is displayed */
    public enum Duration {
        SHORT,
        INDEFINITE
    }

    public enum Position {
        BOTTOM
    }

    private final String label;

    private final String buttonText;

    private final Position position;

    private final Duration duration;

    /**
     * Private, so instances come only from Builder.
     */
    private Banner(
            @NonNull String label,
            @Nullable String buttonText,
            @Nullable Position position,
            @Nullable Duration duration) {
        super();
        this.label = label;
        this.buttonText = buttonText;
        this.position = position;
        this.duration = duration;
    }

    public String getButtonText() {
        return buttonText;
    }

    public Duration getDuration() {
        return duration;
    }

    public String getLabel() {
        return label;
    }

    public Position getPosition() {
        return position;
    }

    /** Class for building the Banner object */
    public static class Builder {
        private final String label;
        /**
         * Stays null unless withButtonText is called, so getButtonText may return null.
         */
        private String buttonText = null;
        /**
         * The builder has no setter for this, so every built banner carries BOTTOM.
         */
        private Position position = Position.BOTTOM;
        /**
         * Applied when setDuration is never called. Passing null to setDuration replaces it, and
         * the banner then reports a null duration.
         */
        private Duration duration = Duration.SHORT;

        public Builder(String label) {
            this.label = label;
        }

        /**
         * Build the Banner.
         *
         * @return The built Banner.
         */
        public Banner build() {
            return new Banner(label, buttonText, position, duration);
        }

        /**
         * Set the duration for the banner
         *
         * @param duration The length of the banner
         * @return The builder, used for chaining
         */
        public Builder setDuration(Duration duration) {
            this.duration = duration;
            return this;
        }

        /**
         * The text for the button
         *
         * @param buttonText button text, may be null
         * @return The same builder you called this on, for chaining; cannot be {@code null}
         */
        public Builder withButtonText(@Nullable String buttonText) {
            this.buttonText = buttonText;
            return this;
        }
    }
}
