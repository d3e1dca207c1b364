/*
 * Serializable record of one referral: session, instance, transaction number, index name, file id,
 * time, type and subtype, title, url and source. Each accessor reads or writes one field with no
 * checks; all strings start null and the transaction number starts at 0.
 */
package gov.daltedor.mercury3.commands;

import java.io.Serializable;

public class Referral implements Serializable{
    /**
     * Accessor names do not all match field names: getsessionId and setsessionId reach session_id,
     * while the others keep the underscore form, such as gettransaction_id.
     */
    private String session_id;
    private String instance;
    /**
     * An int, so an unset referral reports 0 rather than null.
     */
    private int transaction_id;
    private String index_name;
    private String file_id;
    /**
     * Kept as text; no format is checked or parsed here.
     */
    private String date_time;
    private String type;
    private String sub_type;
    private String title;
    private String url;
    private String source;

    public String getsessionId() {
        return session_id;
    }

    public void setsessionId(String session_id) {
        this.session_id = session_id;
    }
    
    public String getinstance() {
        return instance;
    }

    public void setinstance(String instance) {
        this.instance = instance;
    }
    
    public int gettransaction_id() {
        return transaction_id;
    }

    public void settransaction_id(int transaction_id) {
        this.transaction_id = transaction_id;
    }
    
    public String getindex_name() {
        return index_name;
    }

    public void setindex_name(String index_name) {
        this.index_name = index_name;
    }

    public String getfile_id() {
        return file_id;
    }

    public void setfile_id(String file_id) {
        this.file_id = file_id;
    }
    
    public String getdate_time() {
        return date_time;
    }

    public void setdate_time(String date_time) {
        this.date_time = date_time;
    }
    
    public String gettype() {
        return type;
    }

    public void settype(String type) {
        this.type = type;
    }
    
    public String getsub_type() {
        return sub_type;
    }

    public void setsub_type(String sub_type) {
        this.sub_type = sub_type;
    }
    
    public String gettitle() {
        return title;
    }

    public void settitle(String title) {
        this.title = title;
    }
    
    public String geturl() {
        return url;
    }

    public void seturl(String url) {
        this.url = url;
    }
    
    public String getsource() {
        return source;
    }

    public void setsource(String source) {
        this.source = source;
    }
}
