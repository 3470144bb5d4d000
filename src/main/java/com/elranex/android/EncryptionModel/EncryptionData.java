package com.elranex.android.EncryptionModel;

/**
 * The fields of a request body; callers set the ones an endpoint takes, Gson leaves out the rest
 * and AES.encrypt turns the JSON into the posted string.
 */
public class EncryptionData {
    public String address;
    public String address_id;
    public String category;
    public String city;
    public String city_id;
    public String coins;
    public String count;
    public String country;
    public String coupon_applied;
    public String coupon_code;
    public String course_id;
    public String course_price;
    public String delivery_price;
    public String description;
    public String device_id;
    public String device_name;
    public String device_tokken;
    public String district;
    public String email;
    public String file;
    public String file_id;
    public String first_attempt;
    public String houseNo;
    public String id;
    public String image;
    public String index_id;
    public String info;
    public String is_registration;
    public String is_social;
    public String json;
    public String landMark;
    public String layer;
    public Object location;
    public String message;
    public String mmyyyy;
    public String mobile;
    public String name;
    public String otp;
    public String page;
    public String page_no;
    public String parent_id;
    public String password;
    public String pay_via;
    public Object payload;
    public String phone;
    public String pincode;
    public String post_transaction_id;
    public String pre_transaction_id;
    public String product_amount;
    public String product_id;
    public Object profileData;
    public String purchase_type;
    public String question;
    public Object rating;
    public String refer_code;
    public String resend;
    public String revert_api;
    public String roadName;
    public String seconds;
    public String set_id;
    public String signature;
    public String social_token;
    public String social_type;
    public String state;
    public String state_id;
    public String subject_id;
    public String tags;
    public String tax;
    public String testType;
    public String test_id;
    public String test_type;
    public String text;
    public String tile_id;
    public String time;
    public String title;
    public String token;
    public String topic_id;
    public String transaction_status;
    public String type;
    public String user_id;
    public String video_id;
    public String wa_token;
    public String course_ids;
    public String status;
    public Object questions;
    public Object header;
    public Object body;
    public Object finalResponse;

    public void setAddress(String address) { this.address = address; }
    public void setAddress_id(String address_id) { this.address_id = address_id; }
    public void setCategory(String category) { this.category = category; }
    public void setCity(String city) { this.city = city; }
    public void setCity_id(String city_id) { this.city_id = city_id; }
    public void setCoins(String coins) { this.coins = coins; }
    public void setCount(String count) { this.count = count; }
    public void setCountry(String country) { this.country = country; }
    public void setCoupon_applied(String coupon_applied) { this.coupon_applied = coupon_applied; }
    public void setCoupon_code(String coupon_code) { this.coupon_code = coupon_code; }
    public void setCourse_id(String course_id) { this.course_id = course_id; }
    public void setCourse_price(String course_price) { this.course_price = course_price; }
    public void setDelivery_price(String delivery_price) { this.delivery_price = delivery_price; }
    public void setDescription(String description) { this.description = description; }
    public void setDevice_id(String device_id) { this.device_id = device_id; }
    public void setDevice_name(String device_name) { this.device_name = device_name; }
    public void setDevice_tokken(String device_tokken) { this.device_tokken = device_tokken; }
    public void setDistrict(String district) { this.district = district; }
    public void setEmail(String email) { this.email = email; }
    public void setFile(String file) { this.file = file; }
    public void setFile_id(String file_id) { this.file_id = file_id; }
    public void setFirst_attempt(String first_attempt) { this.first_attempt = first_attempt; }
    public void setHouseNo(String houseNo) { this.houseNo = houseNo; }
    public void setId(String id) { this.id = id; }
    public void setImage(String image) { this.image = image; }
    public void setIndex_id(String index_id) { this.index_id = index_id; }
    public void setInfo(String info) { this.info = info; }
    public void setIs_registration(String is_registration) { this.is_registration = is_registration; }
    public void setIs_social(String is_social) { this.is_social = is_social; }
    public void setJson(String json) { this.json = json; }
    public void setLandMark(String landMark) { this.landMark = landMark; }
    public void setLayer(String layer) { this.layer = layer; }
    public void setLocation(Object location) { this.location = location; }
    public void setMessage(String message) { this.message = message; }
    public void setMmyyyy(String mmyyyy) { this.mmyyyy = mmyyyy; }
    public void setMobile(String mobile) { this.mobile = mobile; }
    public void setName(String name) { this.name = name; }
    public void setOtp(String otp) { this.otp = otp; }
    public void setPage(String page) { this.page = page; }
    public void setPage_no(String page_no) { this.page_no = page_no; }
    public void setParent_id(String parent_id) { this.parent_id = parent_id; }
    public void setPassword(String password) { this.password = password; }
    public void setPay_via(String pay_via) { this.pay_via = pay_via; }
    public void setPayload(Object payload) { this.payload = payload; }
    public void setPhone(String phone) { this.phone = phone; }
    public void setPincode(String pincode) { this.pincode = pincode; }
    public void setPost_transaction_id(String post_transaction_id) { this.post_transaction_id = post_transaction_id; }
    public void setPre_transaction_id(String pre_transaction_id) { this.pre_transaction_id = pre_transaction_id; }
    public void setProduct_amount(String product_amount) { this.product_amount = product_amount; }
    public void setProduct_id(String product_id) { this.product_id = product_id; }
    public void setProfileData(Object profileData) { this.profileData = profileData; }
    public void setPurchase_type(String purchase_type) { this.purchase_type = purchase_type; }
    public void setQuestion(String question) { this.question = question; }
    public void setRating(Object rating) { this.rating = rating; }
    public void setRefer_code(String refer_code) { this.refer_code = refer_code; }
    public void setResend(String resend) { this.resend = resend; }
    public void setRevert_api(String revert_api) { this.revert_api = revert_api; }
    public void setRoadName(String roadName) { this.roadName = roadName; }
    public void setSeconds(String seconds) { this.seconds = seconds; }
    public void setSet_id(String set_id) { this.set_id = set_id; }
    public void setSignature(String signature) { this.signature = signature; }
    public void setSocial_token(String social_token) { this.social_token = social_token; }
    public void setSocial_type(String social_type) { this.social_type = social_type; }
    public void setState(String state) { this.state = state; }
    public void setState_id(String state_id) { this.state_id = state_id; }
    public void setSubject_id(String subject_id) { this.subject_id = subject_id; }
    public void setTags(String tags) { this.tags = tags; }
    public void setTax(String tax) { this.tax = tax; }
    public void setTestType(String testType) { this.testType = testType; }
    public void setTest_id(String test_id) { this.test_id = test_id; }
    public void setTest_type(String test_type) { this.test_type = test_type; }
    public void setText(String text) { this.text = text; }
    public void setTile_id(String tile_id) { this.tile_id = tile_id; }
    public void setTime(String time) { this.time = time; }
    public void setTitle(String title) { this.title = title; }
    public void setToken(String token) { this.token = token; }
    public void setTopic_id(String topic_id) { this.topic_id = topic_id; }
    public void setTransaction_status(String transaction_status) { this.transaction_status = transaction_status; }
    public void setType(String type) { this.type = type; }
    public void setUser_id(String user_id) { this.user_id = user_id; }
    public void setVideo_id(String video_id) { this.video_id = video_id; }
    public void setWa_token(String wa_token) { this.wa_token = wa_token; }
}
