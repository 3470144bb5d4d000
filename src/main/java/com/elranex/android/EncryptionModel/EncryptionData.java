/*
 * A mutable holder of request values. Every field is filled through its own setter, and getters
 * exist only for a few ids, the type, status, message, version and the three maps. Nothing is
 * checked or converted: setters store what they receive, null included, and because there is no
 * constructor every field starts as null. Apart from the nested location and profile objects and
 * the three maps, every field is kept as a string, including counts, prices and flags.
 */
package com.elranex.android.EncryptionModel;

import com.elranex.android.home.model.profileSubmitData.ProfileData;

import java.util.Map;

public class EncryptionData {
    /**
     * Kept as text, so a number such as a count or price passes through exactly as given, with no
     * parsing or range check here.
     */
    private String address;
    private String address_id;
    private String category;
    private String city;
    private String city_id;
    private String coins;
    private String count;
    private String country;
    private String coupon_applied;
    private String coupon_code;
    private String course_id;
    private String course_price;
    private String delivery_price;
    private String description;
    private String device_id;
    private String device_name;
    /**
     * The spelling device_tokken is the one this class uses. setDevice_tokken is its only way in.
     */
    private String device_tokken;
    private String district;
    private String email;
    private String file;
    private String file_id;
    private String first_attempt;
    private String houseNo;
    private String id;
    private String image;
    private String index_id;
    private String info;
    private String is_registration;
    private String is_social;
    private String landMark;
    private String layer;
    /**
     * A single nested LocationInfo rather than separate fields; setLocation stores the reference
     * it is given.
     */
    private LocationInfo location;
    private String message;
    /**
     * mobile and phone are separate fields, so setting one leaves the other null.
     */
    private String mobile;
    private String name;
    private String otp;
    private String page;
    private String parent_id;
    private String password;
    private String pay_via;
    private String purchase_type;
    private String payload;
    private String phone;
    private String pincode;
    private String post_transaction_id;
    private String pre_transaction_id;
    private String product_amount;
    private String product_id;
    private ProfileData profileData;
    private String q_id;
    private String rating;
    private String refer_code;
    private String resend;
    private String revert_api;
    private String roadName;
    private String set_id;
    private String signature;
    private String social_token;
    private String social_type;
    private String state;
    private String state_id;
    private String subject_id;
    private String tags;
    private String tax;
    /**
     * testType and test_type are two independent fields, and each setter fills only its own.
     */
    private String testType;
    private String test_id;
    private String test_type;
    private String text;
    private String tile_id;
    private String time;
    private String token;
    private String topic_id;
    private String transaction_status;
    private String type;
    private String user_id;
    private String version;
    private String video_id;
    private String wa_token;
    private String status;
    /**
     * course_ids is separate from course_id, and each has its own getter and setter.
     */
    private String course_ids;
    /**
     * The three maps are stored by reference. Changes the caller makes after setHeader, setBody or
     * setFinalResponse therefore show through the matching getters.
     */
    private Map<String, String> header;
    private Map<String, Object> body;
    private Map<String, Object> finalResponse;
    /**
     * page_no is separate from page and, unlike page, has no getter here.
     */
    private String page_no;
    private String title;
    private String question;
    private String seconds;
    private String json;
    private String mmyyyy;

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public void setCoins(String coins) {
        this.coins = coins;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCoupon_applied(String coupon_applied) {
        this.coupon_applied = coupon_applied;
    }

    public void setCoupon_code(String coupon_code) {
        this.coupon_code = coupon_code;
    }

    /**
     * One of the few values this class can read back. Most other fields, such as address, email or
     * password, have setters only.
     */
    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public void setCourse_price(String course_price) {
        this.course_price = course_price;
    }

    public void setDelivery_price(String delivery_price) {
        this.delivery_price = delivery_price;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }

    public void setDevice_tokken(String device_tokken) {
        this.device_tokken = device_tokken;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setFile_id(String file_id) {
        this.file_id = file_id;
    }

    public void setFirst_attempt(String first_attempt) {
        this.first_attempt = first_attempt;
    }

    public void setHouseNo(String houseNo) {
        this.houseNo = houseNo;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIndex_id(String index_id) {
        this.index_id = index_id;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setIs_registration(String is_registration) {
        this.is_registration = is_registration;
    }

    public void setIs_social(String is_social) {
        this.is_social = is_social;
    }

    public void setLandMark(String landMark) {
        this.landMark = landMark;
    }

    public void setLayer(String layer) {
        this.layer = layer;
    }

    /**
     * Keeps the passed object itself, so later changes to that LocationInfo are visible through
     * this one.
     */
    public void setLocation(LocationInfo location) {
        this.location = location;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPay_via(String pay_via) {
        this.pay_via = pay_via;
    }

    public void setPurchase_type(String purchase_type) {
        this.purchase_type = purchase_type;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public void setPost_transaction_id(String post_transaction_id) {
        this.post_transaction_id = post_transaction_id;
    }

    public void setPre_transaction_id(String pre_transaction_id) {
        this.pre_transaction_id = pre_transaction_id;
    }

    public void setProduct_amount(String product_amount) {
        this.product_amount = product_amount;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    /**
     * The profile object is kept as passed, in the same way as location.
     */
    public void setProfileData(ProfileData profileData) {
        this.profileData = profileData;
    }

    public String getQ_id() {
        return q_id;
    }

    public void setQ_id(String q_id) {
        this.q_id = q_id;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setRefer_code(String refer_code) {
        this.refer_code = refer_code;
    }

    public void setResend(String resend) {
        this.resend = resend;
    }

    public void setRevert_api(String revert_api) {
        this.revert_api = revert_api;
    }

    public void setRoadName(String roadName) {
        this.roadName = roadName;
    }

    public String getSet_id() {
        return set_id;
    }

    public void setSet_id(String set_id) {
        this.set_id = set_id;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setSocial_token(String social_token) {
        this.social_token = social_token;
    }

    public void setSocial_type(String social_type) {
        this.social_type = social_type;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setState_id(String state_id) {
        this.state_id = state_id;
    }

    public String getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(String subject_id) {
        this.subject_id = subject_id;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public void setTestType(String testType) {
        this.testType = testType;
    }

    public String getTest_id() {
        return test_id;
    }

    public void setTest_id(String test_id) {
        this.test_id = test_id;
    }

    public void setTest_type(String test_type) {
        this.test_type = test_type;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTile_id() {
        return tile_id;
    }

    public void setTile_id(String tile_id) {
        this.tile_id = tile_id;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(String topic_id) {
        this.topic_id = topic_id;
    }

    public void setTransaction_status(String transaction_status) {
        this.transaction_status = transaction_status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getVideo_id() {
        return video_id;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public void setWa_token(String wa_token) {
        this.wa_token = wa_token;
    }

    /**
     * A plain text field, separate from transaction_status, which has only a setter.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCourse_ids() {
        return course_ids;
    }

    public void setCourse_ids(String course_ids) {
        this.course_ids = course_ids;
    }

    public Map<String, String> getHeader() {
        return header;
    }

    public void setHeader(Map<String, String> header) {
        this.header = header;
    }

    public Map<String, Object> getBody() {
        return body;
    }

    public void setBody(Map<String, Object> body) {
        this.body = body;
    }

    public Map<String, Object> getFinalResponse() {
        return finalResponse;
    }

    public void setFinalResponse(Map<String, Object> finalResponse) {
        this.finalResponse = finalResponse;
    }

    public void setPage_no(String page_no) {
        this.page_no = page_no;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setSeconds(String seconds) {
        this.seconds = seconds;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public void setMmyyyy(String mmyyyy) {
        this.mmyyyy = mmyyyy;
    }
}
