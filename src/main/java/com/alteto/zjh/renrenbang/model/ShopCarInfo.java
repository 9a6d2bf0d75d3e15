/*
 * Models the cart-list reply and lets each cart line move between screens. Gson fills the list
 * under info. Each InfoBean writes itself to a Parcel, and CREATOR rebuilds it, so the ticked
 * lines reach the order screen with their quantity, tick and edit flags intact. The quantity, tick
 * and edit setters are the only mutable parts, and they change the in-memory line only.
 */
package com.alteto.zjh.renrenbang.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The user's cart lines joined with goods and store. choosed and actionBarEditor are screen state
 * only (not sent by the server). The ticked lines travel to the order screen as Parcelables.
 */
public class ShopCarInfo extends SimpleInfo {
    /**
     * Null when the reply has no info key, because Gson leaves missing fields unset.
     */
    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean implements Parcelable {
        private int id;
        /** The goods of the line. */
        private int t_gid;
        private String title;
        /** The store's title. */
        private String s_title;
        private String desc;
        private String size;
        /** Unit price as numeric text. */
        private String present;
        private int g_num;
        /** Text holding a JSON array of {id, src} pictures. */
        private String pic;
        private boolean choosed;
        private boolean actionBarEditor;

        public InfoBean() {
        }

        /**
         * Reads the fields in exactly the order writeToParcel writes them: ints with readInt, text
         * with readString, and each flag as one byte. A new field must go at the same position in
         * both methods, or every later field is read from the wrong bytes.
         */
        protected InfoBean(Parcel in) {
            id = in.readInt();
            t_gid = in.readInt();
            title = in.readString();
            s_title = in.readString();
            desc = in.readString();
            size = in.readString();
            present = in.readString();
            g_num = in.readInt();
            pic = in.readString();
            // Any non-zero byte counts as true, and writeToParcel only writes 1 or 0.
            choosed = in.readByte() != 0;
            actionBarEditor = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeInt(t_gid);
            dest.writeString(title);
            dest.writeString(s_title);
            dest.writeString(desc);
            dest.writeString(size);
            dest.writeString(present);
            dest.writeInt(g_num);
            dest.writeString(pic);
            dest.writeByte((byte) (choosed ? 1 : 0));
            dest.writeByte((byte) (actionBarEditor ? 1 : 0));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android looks up this public static final field by the exact name CREATOR to rebuild
         * lines passed as extras, so it must not be renamed.
         */
        public static final Creator<InfoBean> CREATOR = new Creator<InfoBean>() {
            @Override
            public InfoBean createFromParcel(Parcel in) {
                return new InfoBean(in);
            }

            @Override
            public InfoBean[] newArray(int size) {
                return new InfoBean[size];
            }
        };

        public int getId() {
            return id;
        }

        public int getT_gid() {
            return t_gid;
        }

        public String getTitle() {
            return title;
        }

        public String getS_title() {
            return s_title;
        }

        public String getDesc() {
            return desc;
        }

        public String getSize() {
            return size;
        }

        public String getPresent() {
            return present;
        }

        public int getG_num() {
            return g_num;
        }

        /**
         * Only the in-memory quantity changes, because this class sends nothing to the server.
         */
        public void setG_num(int g_num) {
            this.g_num = g_num;
        }

        public String getPic() {
            return pic;
        }

        public boolean isChoosed() {
            return choosed;
        }

        /**
         * The tick is client-side state, and it is carried through the Parcel by the byte written
         * in writeToParcel.
         */
        public void setChoosed(boolean choosed) {
            this.choosed = choosed;
        }

        public boolean isActionBarEditor() {
            return actionBarEditor;
        }

        public void setActionBarEditor(boolean actionBarEditor) {
            this.actionBarEditor = actionBarEditor;
        }
    }
}
