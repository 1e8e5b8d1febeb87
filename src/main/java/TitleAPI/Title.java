/*
 * Holds one title's texts and timings, filled through the setters, and sends them to a list of
 * players with Player.sendTitle. sendTitle and sendSubTitle each send just their own text with the
 * stored timings, so the setters must run before sending.
 */
package TitleAPI;

import java.util.List;

import org.bukkit.entity.Player;

/**
 * Title, subtitle and their timings (in ticks), sent apart as the client packets are: a null
 * text sends only the timings.
 */
public class Title {

    private String title;
    private String subTitle;
    /**
     * Timings stay 0 until set.
     */
    private int fadeIn;
    private int stay;
    private int fadeOut;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setFadeIn(int fadeIn) {
        this.fadeIn = fadeIn;
    }

    public void setStay(int stay) {
        this.stay = stay;
    }

    public void setFadeOut(int fadeOut) {
        this.fadeOut = fadeOut;
    }

    public void sendTimes(List<Player> players) {
        for (Player player : players)
            player.sendTitle(null, null, fadeIn, stay, fadeOut);
    }

    public void sendTitle(List<Player> players) {
        for (Player player : players)
            player.sendTitle(title, null, fadeIn, stay, fadeOut);
    }

    public void sendSubTitle(List<Player> players) {
        for (Player player : players)
            player.sendTitle(null, subTitle, fadeIn, stay, fadeOut);
    }

    /**
     * resetTitle clears any shown title and subtitle and sets the client's timings back to their
     * defaults.
     */
    public void sendReset(List<Player> players) {
        for (Player player : players)
            player.resetTitle();
    }
}
