/*
 * Holds one detection result: a creation time, a raw data string, and one slot for each device
 * record type. The Parcel constructor reads the slots in the same sequence writeToParcel writes
 * them. Each slot goes through writeParcelable, which writes the object's concrete class and
 * writes null slots as null, so empty slots and subclasses both survive the round trip. toString
 * renders the whole object as pretty-printed JSON with Gson and leaves out every field named data.
 */
package com.dortano.multicriteriasdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dortano.multicriteriasdk.utils.JsonInterface;

public class DeviceDetectionData implements Parcelable, JsonInterface {
    public String createTime;
    /**
     * Raw data string; it is parceled but excluded from the toString JSON.
     */
    public String data;
    public SnDataTape snDataTape;
    public SnDataEaka snDataEaka;
    public SnDataCardioCbek snDataCardioCbek;
    public SnDataBp snDataBp;
    public SnDataPch snDataPch;
    public SnDataIdCard snDataIdCard;
    public SnDataGPrint snDataGPrint;
    public SnDataUrit snDataUrit;
    /**
     * Temperature readings use the base record type directly, with no extra fields.
     */
    public BaseDetectionData snDataTemp;
    public SnDataHxJ snDataHxJ;
    public SnDataWeight snDataWeight;
    public SnDataACR snDataACR;
    public SnDataSpo snDataSpo;
    public SnDataAnemia snDataAnemia;
    /**
     * The field name begins with an uppercase letter and equals its type name. Gson writes fields
     * under their own names by default, so in the toString JSON this slot appears as
     * "SnDataIcare". Its getter and setter use the usual lowercase form.
     */
    public SnDataIcare SnDataIcare;

    public static final Creator<DeviceDetectionData> CREATOR = new Creator<DeviceDetectionData>() {
        @Override
        public DeviceDetectionData createFromParcel(Parcel in) {
            return new DeviceDetectionData(in);
        }

        @Override
        public DeviceDetectionData[] newArray(int size) {
            return new DeviceDetectionData[size];
        }
    };

    /**
     * Each readParcelable gets the class loader of the declared type so that the class name
     * written by writeParcelable can be resolved. The sequence below must match writeToParcel
     * exactly, or later slots would read the wrong data.
     */
    public DeviceDetectionData(Parcel in) {
        createTime = in.readString();
        data = in.readString();
        snDataTape = in.readParcelable(SnDataTape.class.getClassLoader());
        snDataEaka = in.readParcelable(SnDataEaka.class.getClassLoader());
        snDataCardioCbek = in.readParcelable(SnDataCardioCbek.class.getClassLoader());
        snDataBp = in.readParcelable(SnDataBp.class.getClassLoader());
        snDataPch = in.readParcelable(SnDataPch.class.getClassLoader());
        snDataIdCard = in.readParcelable(SnDataIdCard.class.getClassLoader());
        snDataGPrint = in.readParcelable(SnDataGPrint.class.getClassLoader());
        snDataUrit = in.readParcelable(SnDataUrit.class.getClassLoader());
        // Uses the base record's loader, because this slot is declared as BaseDetectionData.
        snDataTemp = in.readParcelable(BaseDetectionData.class.getClassLoader());
        snDataHxJ = in.readParcelable(SnDataHxJ.class.getClassLoader());
        snDataWeight = in.readParcelable(SnDataWeight.class.getClassLoader());
        snDataACR = in.readParcelable(SnDataACR.class.getClassLoader());
        snDataSpo = in.readParcelable(SnDataSpo.class.getClassLoader());
        snDataAnemia = in.readParcelable(SnDataAnemia.class.getClassLoader());
        SnDataIcare = in.readParcelable(SnDataIcare.class.getClassLoader());

    }

    public DeviceDetectionData() {

    }


    public String getCreateTime() {
        return createTime;
    }

    public String getData() {
        return data;
    }

    public SnDataACR getSnDataACR() {
        return snDataACR;
    }

    public SnDataAnemia getSnDataAnemia() {
        return snDataAnemia;
    }

    public SnDataBp getSnDataBp() {
        return snDataBp;
    }

    public SnDataCardioCbek getSnDataCardioCbek() {
        return snDataCardioCbek;
    }

    public SnDataEaka getSnDataEaka() {
        return snDataEaka;
    }

    public SnDataGPrint getSnDataGPrint() {
        return snDataGPrint;
    }

    public SnDataHxJ getSnDataHxJ() {
        return snDataHxJ;
    }

    public SnDataIcare getSnDataIcare() {
        return SnDataIcare;
    }

    public SnDataIdCard getSnDataIdCard() {
        return snDataIdCard;
    }

    public SnDataPch getSnDataPch() {
        return snDataPch;
    }

    public SnDataSpo getSnDataSpo() {
        return snDataSpo;
    }

    public SnDataTape getSnDataTape() {
        return snDataTape;
    }

    public BaseDetectionData getSnDataTemp() {
        return snDataTemp;
    }

    public SnDataUrit getSnDataUrit() {
        return snDataUrit;
    }

    public SnDataWeight getSnDataWeight() {
        return snDataWeight;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setSnDataACR(SnDataACR snDataACR) {
        this.snDataACR = snDataACR;
    }

    public void setSnDataAnemia(SnDataAnemia snDataAnemia) {
        this.snDataAnemia = snDataAnemia;
    }

    public void setSnDataBp(SnDataBp snDataBp) {
        this.snDataBp = snDataBp;
    }

    public void setSnDataCardioCbek(SnDataCardioCbek snDataCardioCbek) {
        this.snDataCardioCbek = snDataCardioCbek;
    }

    public void setSnDataEaka(SnDataEaka snDataEaka) {
        this.snDataEaka = snDataEaka;
    }

    public void setSnDataGPrint(SnDataGPrint snDataGPrint) {
        this.snDataGPrint = snDataGPrint;
    }

    public void setSnDataHxJ(SnDataHxJ snDataHxJ) {
        this.snDataHxJ = snDataHxJ;
    }

    public void setSnDataIcare(SnDataIcare snDataIcare) {
        this.SnDataIcare = snDataIcare;
    }

    public void setSnDataIdCard(SnDataIdCard snDataIdCard) {
        this.snDataIdCard = snDataIdCard;
    }

    public void setSnDataPch(SnDataPch snDataPch) {
        this.snDataPch = snDataPch;
    }

    public void setSnDataSpo(SnDataSpo snDataSpo) {
        this.snDataSpo = snDataSpo;
    }

    public void setSnDataTape(SnDataTape snDataTape) {
        this.snDataTape = snDataTape;
    }

    public void setSnDataTemp(BaseDetectionData snDataTemp) {
        this.snDataTemp = snDataTemp;
    }

    public void setSnDataUrit(SnDataUrit snDataUrit) {
        this.snDataUrit = snDataUrit;
    }

    public void setSnDataWeight(SnDataWeight snDataWeight) {
        this.snDataWeight = snDataWeight;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel layout; the Parcel constructor reads it back field by field, so
        // any new slot must be added at the same position in both places.
        dest.writeString(createTime);
        dest.writeString(data);
        dest.writeParcelable(snDataTape, flags);
        dest.writeParcelable(snDataEaka, flags);
        dest.writeParcelable(snDataCardioCbek, flags);
        dest.writeParcelable(snDataBp, flags);
        dest.writeParcelable(snDataPch, flags);
        dest.writeParcelable(snDataIdCard, flags);
        dest.writeParcelable(snDataGPrint, flags);
        dest.writeParcelable(snDataUrit, flags);
        dest.writeParcelable(snDataTemp, flags);
        dest.writeParcelable(snDataHxJ, flags);
        dest.writeParcelable(snDataWeight, flags);
        dest.writeParcelable(snDataACR, flags);
        dest.writeParcelable(snDataSpo, flags);
        dest.writeParcelable(snDataAnemia, flags);
        dest.writeParcelable(SnDataIcare, flags);
    }

    @Override
    public String toString() {
        // A new Gson is built on every call; setPrettyPrinting spreads the JSON over indented
        // lines.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setPrettyPrinting();
        Gson gson = gsonBuilder.setExclusionStrategies(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(FieldAttributes f) {
                // The exclusion is by field name across the whole object graph, so a field called
                // data inside any nested record would also be skipped.
                return "data".equals(f.getName());
            }

            @Override
            public boolean shouldSkipClass(Class<?> clazz) {
                return false;
            }
        }).disableHtmlEscaping().create();
        return gson.toJson(this);
    }
}
