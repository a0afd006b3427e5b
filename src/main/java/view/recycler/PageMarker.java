/*
 * Mutable holder of a long timestamp and an int position; the getters and setters read and write
 * the public fields directly.
 */
package view.recycler;

public class PageMarker {
    public long getTimestamp() {
        return timestamp;
    }

    public int getPosition() {
        return position;
    }

    public long timestamp;
    public int position;

    public void setTimestamp(long timestamp){
        this.timestamp = timestamp;
    }

    public void setPosition(int position){
        this.position = position;
    }
}
