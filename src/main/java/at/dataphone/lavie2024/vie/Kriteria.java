/*
 * Models one checklist criterion for Android data binding: an id, text, an optional image, an rf
 * sort key, a direction type and a status. The constructor parses status and type strings
 * case-insensitively, picks the image icon and sets the status color. Clicks cycle the status,
 * stamp lastClick and recolor, notifying bound views. getStatusUpload and getStatusToUpload turn a
 * status back into the upload strings EMPTY, YES, NO or NA.
 */
package at.dataphone.lavie2024.vie;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import at.dataphone.lavie2024.BR;
import at.dataphone.lavie2024.R;

import java.util.Date;

public class Kriteria extends BaseObservable implements Comparable<Kriteria> {

    /**
     * OFFEN, JA, NEIN and NA correspond to the upload strings EMPTY, YES, NO and NA respectively.
     */
    public enum Status { OFFEN, JA, NEIN, NA }
    /**
     * The type field is null when the type string is empty or matches none of these names.
     */
    public enum Type { INCOMING, OUTGOING, INCOMING_AND_OUTGOING }

    private Context context;
    private int oid;
    private String text;
    private String imagePath;
    public Status status;
    public Type type;
    /**
     * Sort key for compareTo, which unboxes it, so it must be non-null on both objects when
     * sorting.
     */
    public Long rf;
    /**
     * Null until the first changeStatusAfterClick.
     */
    private Date lastClick = null;

    private Boolean hasImage = false;
    public int imageResource;
    private int statusColor;

    /**
     * Status and type are compared after upper-casing, so "yes" gives JA; an empty or unknown
     * status gives NA, never OFFEN.
     */
    public Kriteria(Context context, int oid, String text, String imagePath, Long rf, String type, String status) {
        this.context = context;
        this.oid = oid;
        this.text = text;
        this.imagePath = TextUtils.isEmpty(imagePath) ? null : imagePath;

        if (!TextUtils.isEmpty(status)) {
            if (status.toUpperCase().equals("EMPTY")) {
                this.status = Status.OFFEN;
            } else if (status.toUpperCase().equals("YES")) {
                this.status = Status.JA;
            } else if (status.toUpperCase().equals("NO")) {
                this.status = Status.NEIN;
            } else if (status.toUpperCase().equals("NA")) {
                this.status = Status.NA;
            } else {
                this.status = Status.NA;
            }
        } else {
            this.status = Status.NA;
        }

        this.rf = rf;

        if (!TextUtils.isEmpty(type)) {
            if (type.toUpperCase().equals("INCOMING")) {
                this.type = Type.INCOMING;
            } else if (type.toUpperCase().equals("OUTGOING")) {
                this.type = Type.OUTGOING;
            } else if (type.toUpperCase().equals("INCOMING_AND_OUTGOING")) {
                this.type = Type.INCOMING_AND_OUTGOING;
            } else {
                this.type = null;
            }
        } else {
            this.type = null;
        }

        // Uses the raw argument, which matches the stored imagePath since both rely on
        // TextUtils.isEmpty.
        this.hasImage = !TextUtils.isEmpty(imagePath);
        if (hasImage) {
            imageResource = R.mipmap.ic_perm_media_black_24dp;
        }

        // Must run after status is set; it reads the status and needs context for the color
        // lookup.
        handleStatusColor();
    }

    public int getOid() {
        return oid;
    }

    public String getText() {
        return text;
    }

    @Bindable
    public String getStatus() {
        // Returns the enum name, for example "JA", which is the form getStatusToUpload expects.
        return "" + status;
    }

    private void setStatus(Status statusValue) {
        this.status = statusValue;
        // Tells bound views to re-read getStatus.
        notifyPropertyChanged(BR.status);
    }

    public String getImagePath() {
        return imagePath;
    }

    public Long getRf() {
        return rf;
    }

    public Type getType() {
        return type;
    }

    public Date getLastClick() {
        return lastClick;
    }

    public void setLastClick(Date value) {
        this.lastClick = value;
    }

    public Boolean getHasImage() {
        return hasImage;
    }

    @Bindable
    public int getImageResource() {
        return imageResource;
    }

    @Bindable
    public int getStatusColor() {
        return statusColor;
    }

    public void setStatusColor(int value) {
        this.statusColor = value;
        notifyPropertyChanged(BR.statusColor);
    }

    /**
     * Cycles OFFEN to JA, JA to NEIN, NEIN to NA and NA back to JA, so OFFEN is never reached
     * again by clicking.
     */
    public void changeStatusAfterClick() {
        if (status == Status.OFFEN) {
            setStatus(Status.JA);
        } else if (status == Status.JA) {
            setStatus(Status.NEIN);
        } else if (status == Status.NEIN) {
            setStatus(Status.NA);
        } else if (status == Status.NA) {
            setStatus(Status.JA);
        }

        // set lastmodified Date
        lastClick = new Date();

        handleStatusColor();
    }

    /**
     * OFFEN and NA show gray, JA green and NEIN red; each change notifies bound views through
     * setStatusColor.
     */
    private void handleStatusColor() {
        if (this.status == Status.OFFEN) {
            setStatusColor(ContextCompat.getColor(context, R.color.dph_gray_500));
        }
        if (this.status == Status.JA) {
            setStatusColor(ContextCompat.getColor(context, R.color.dph_green_500));
        } else if (this.status == Status.NEIN) {
            setStatusColor(ContextCompat.getColor(context, R.color.dph_red_500));
        } else if (this.status == Status.NA) {
            setStatusColor(ContextCompat.getColor(context, R.color.dph_gray_500));
        }
    }

    public String getStatusUpload() {
        if (this.status == Status.OFFEN) {
            return "EMPTY";
        } else if (this.status == Status.JA) {
            return "YES";
        } else if (this.status == Status.NEIN) {
            return "NO";
        } else if (this.status == Status.NA) {
            return "NA";
        }

        // Reached only when status is null.
        return "NA";
    }

    /**
     * Takes an enum name such as getStatus returns, for example "NEIN" gives "NO"; an unknown name
     * gives "NA", and value must be non-null.
     */
    public static String getStatusToUpload(String value) {
        if (value.equals("" + Status.OFFEN)) {
            return "EMPTY";
        } else if (value.equals("" + Status.JA)) {
            return "YES";
        } else if (value.equals("" + Status.NEIN)) {
            return "NO";
        } else if (value.equals("" + Status.NA)) {
            return "NA";
        }

        return "NA";
    }

    @Override
    public int compareTo(Kriteria o) {
        // Orders by ascending rf: rf 3 against rf 7 gives 3 - 7 = -4, so the first sorts earlier.
        return (int) (this.rf - o.rf); // casting no good
    }

}
