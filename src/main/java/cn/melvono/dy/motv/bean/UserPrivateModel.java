package cn.melvono.dy.motv.bean;

//极光私钥bean
public class UserPrivateModel {

    /**
     * error : 0
     * data : {"private_key":"<private_key>"}
     * msg : ok
     */
    public int error;
    public DataBean data;
    public String msg;

    public static class DataBean {
        public String private_key;
    }
}
