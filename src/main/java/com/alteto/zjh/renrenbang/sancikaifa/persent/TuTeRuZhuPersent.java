/*
 * Presenter that submits a form to SetTuRuZhu as a multipart body. observable reads twelve String
 * arguments. Index 0 is the session cookie, sent as a header. Indices 1 to 11 become form parts in
 * order, and indices 4 and 11 are read as file paths rather than text.
 */
package com.alteto.zjh.renrenbang.sancikaifa.persent;

import com.alteto.zjh.renrenbang.sancikaifa.base.BasePersent;
import com.alteto.zjh.renrenbang.sancikaifa.net.DataCall;
import com.alteto.zjh.renrenbang.sancikaifa.net.IRequest;
import com.alteto.zjh.renrenbang.sancikaifa.net.NetWorkMargent;

import io.reactivex.Observable;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class TuTeRuZhuPersent extends BasePersent {
    public TuTeRuZhuPersent(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... value) {
        IRequest iRequest = NetWorkMargent.getInsert().create(IRequest.class);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("user_id", (String) value[1]);
        builder.addFormDataPart("check_state", (String) value[2]);
        builder.addFormDataPart("check_name", (String) value[3]);
        File file = new File((String)value[4]);
        // A path with an empty file name, such as an empty string, sends an empty text field
        // instead of a file part; any other path attaches that file.
        if(file.getName().equals("")){
            builder.addFormDataPart("check_path","");
        }else {
            // Only the file's own name is sent as the filename, not its directory.
            builder.addFormDataPart("check_path", file.getName(), RequestBody.create(MediaType.parse("multipart/octet-stream"), file));
        }
        builder.addFormDataPart("check_phone", (String) value[5]);
        builder.addFormDataPart("check_username", (String) value[6]);
        builder.addFormDataPart("check_wei", (String) value[7]);
        builder.addFormDataPart("check_shenfenz", (String) value[8]);
        builder.addFormDataPart("check_ssq", (String) value[9]);
        builder.addFormDataPart("check_address",(String)value[10]);
        // licenseFile follows the same empty-name rule under check_yingye_path.
        File licenseFile = new File((String)value[11]);
        if(licenseFile.getName().equals("")){
            builder.addFormDataPart("check_yingye_path", "");
        }else {
            builder.addFormDataPart("check_yingye_path", licenseFile.getName(), RequestBody.create(MediaType.parse("multipart/octet-stream"), licenseFile));
        }

        return iRequest.SetTuRuZhu((String) value[0],builder.build());
    }
}
