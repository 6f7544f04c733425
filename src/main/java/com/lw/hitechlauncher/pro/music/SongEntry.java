package com.lw.hitechlauncher.pro.music;

/**
 * One audio item from the media store, filled by Launcher.LoadSongsTask. sectionLetter is the
 * upper-case first letter of the title, or "#" for titles that do not start with a latin letter.
 */
public class SongEntry {

    private long id;
    private long albumId;
    private String title;
    private String artist;
    // Duration in milliseconds, kept as the string the media store returns.
    private String duration;
    // File path handed to MediaPlayer.setDataSource.
    private String data;
    private String album;
    /**
     * Must be one of SideIndexView's letters, A to Z or "#", for the song to be found from the
     * index column.
     */
    private String sectionLetter;

    public void setId(long id) {
        this.id = id;
    }

    public long getAlbumId() {
        return albumId;
    }

    public void setAlbumId(long albumId) {
        this.albumId = albumId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public String getSectionLetter() {
        return sectionLetter;
    }

    /**
     * It is not recomputed when setTitle changes the title, so the loader must set both together.
     */
    public void setSectionLetter(String sectionLetter) {
        this.sectionLetter = sectionLetter;
    }
}
