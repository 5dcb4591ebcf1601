package app.packages.info;

/* An available app update as the update dialog shows it. */
public class AppInfo {

    public String content;
    public String confirmText;
}
