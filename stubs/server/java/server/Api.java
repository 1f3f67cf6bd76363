package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * The server stand-in's state and actions (see ApiServer). The state starts from seed.json; each
 * reply is {code, msg, data} with the data shaped as the app's response classes. Activity times are
 * "yyyy-MM-dd HH:mm"; an activity's state follows them and the clock: "0" before sign-up, "1"
 * sign-up open, "2" running, "3" ended.
 */
public class Api {
    static final String[] STATE_LABELS = {"未开始", "报名中", "进行中", "已结束"};

    /**
     * The SMS messages "sent", as "SMS to MOBILE: CODE", oldest first.
     */
    public final List<String> outbox = Collections.synchronizedList(new ArrayList<>());

    private final String baseUrl;
    private final String defaultAvatar;
    private final Random random = new Random();
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private final Seed seed;
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, byte[]> pictures = new HashMap<>();
    private final List<String> feedback = new ArrayList<>();
    private int nextId = 1000;

    static class Seed {
        Map<String, String> provinces;
        Map<String, String> positions;
        List<Map<String, String>> schools;
        List<Series> series;
        List<User> users;
        List<Tissue> tissues;
        List<Active> actives;
        List<Join> joins;
        List<Apply> applies = new ArrayList<>();
        List<Message> messages = new ArrayList<>();
    }

    static class User {
        String id, mobile, password, name, sex, head_pic = "", province, school, series;
        boolean authenticated;
    }

    static class Series {
        String id, name, school, status = "1";
    }

    static class Tissue {
        String id, name, describe, pic = "";
        List<String[]> members;
        List<String> photos;
    }

    static class Active {
        String id, tissue, name, address, describe, award, num, is_team, min, max, is_release;
        int[] hours;
        String sign_begin, sign_end, active_begin, active_end;
        List<String> photos;
    }

    static class Join {
        String active, user, status, memo, create_time;
        List<String> members = new ArrayList<>();
        List<String> signed = new ArrayList<>();
    }

    static class Apply {
        String id, active, user, applicant, status;
    }

    static class Message {
        String id, user, applicant, status, title, type, msg, create_time;
    }

    /**
     * A refusal: the reply's code and msg.
     */
    static class Refused extends RuntimeException {
        final int code;

        Refused(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public Api(String baseUrl) {
        this.baseUrl = baseUrl;
        defaultAvatar = baseUrl + ship("upload/default-avatar.png");
        seed = new Gson().fromJson(new InputStreamReader(Api.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8), Seed.class);
        long now = System.currentTimeMillis() / 60000 * 60000;
        for (Active active : seed.actives) {
            active.sign_begin = format.format(new Date(now + active.hours[0] * 3600000L));
            active.sign_end = format.format(new Date(now + active.hours[1] * 3600000L));
            active.active_begin = format.format(new Date(now + active.hours[2] * 3600000L));
            active.active_end = format.format(new Date(now + active.hours[3] * 3600000L));
            active.photos.replaceAll(path -> baseUrl + ship(path));
        }
        for (Tissue tissue : seed.tissues) {
            tissue.photos.replaceAll(path -> baseUrl + ship(path));
        }
        for (User user : seed.users) {
            user.head_pic = defaultAvatar;
        }
        for (Join join : seed.joins) {
            join.create_time = format.format(new Date(now));
        }
    }

    /**
     * Holds the picture shipped beside seed.json under PATH, so that "GET /PATH" serves it.
     */
    private String ship(String path) {
        try (InputStream in = Api.class.getResourceAsStream(path)) {
            pictures.put("/" + path, in.readAllBytes());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return path;
    }

    public synchronized byte[] picture(String path) {
        return pictures.get(path);
    }

    /**
     * Runs the action named by the form's "method" field.
     */
    public synchronized Map<String, Object> call(String token, Map<String, List<String>> form, Map<String, byte[]> files) {
        Request request = new Request(token, form, files);
        try {
            Object data = dispatch(request.need("method"), request);
            return reply(200, request.msg == null ? "操作成功" : request.msg, data);
        } catch (Refused refused) {
            return reply(refused.code, refused.getMessage(), null);
        }
    }

    private static Map<String, Object> reply(int code, String msg, Object data) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", code);
        reply.put("msg", msg);
        if (data != null) {
            reply.put("data", data);
        }
        return reply;
    }

    class Request {
        final String token;
        final Map<String, List<String>> form;
        final Map<String, byte[]> files;
        String msg;

        Request(String token, Map<String, List<String>> form, Map<String, byte[]> files) {
            this.token = token;
            this.form = form;
            this.files = files;
        }

        String opt(String name) {
            List<String> values = form.get(name);
            return values == null ? null : values.get(0);
        }

        String need(String name) {
            String value = opt(name);
            if (value == null || value.trim().isEmpty()) {
                throw new Refused(400, "缺少参数：" + name);
            }
            return value;
        }

        List<String> list(String name) {
            List<String> values = form.get(name);
            return values == null ? new ArrayList<>() : values;
        }

        User user() {
            String id = token == null ? null : tokens.get(token);
            if (id == null) {
                throw new Refused(401, "登录已失效，请重新登录");
            }
            return userById(id);
        }

        <T> List<T> page(List<T> all) {
            int size = Integer.parseInt(need("size"));
            int from = (Integer.parseInt(need("page")) - 1) * size;
            return from >= all.size() || from < 0 ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + size));
        }
    }

    private Object dispatch(String method, Request r) {
        switch (method) {
            case "User/User/sendCode": return sendCode(r);
            case "User/User/register": return register(r);
            case "User/User/login": return login(r);
            case "User/User/isAuthentication": return isAuthentication(r);
            case "User/User/resetSendCode": return resetSendCode(r);
            case "User/User/resetPassword": return resetPassword(r);
            case "User/User/refreshToken": return refreshToken(r);
            case "User/User/alterPassword": return alterPassword(r);
            case "User/User/getUserDetailInfo": return userDetailInfo(r.user());
            case "User/User/alterUserDetailInfo": return alterUserDetailInfo(r);
            case "User/User/uploadHeadPic": return uploadHeadPic(r);
            case "User/Config/getSeriesByKeyWord": return series(r);
            case "User/Config/addSeries": return addSeries(r);
            case "User/Config/feedBack": return feedBack(r);
            case "User/User/getUserShowDetail": return userShowDetail(r);
            case "Active/User/applyActiveUserMobile": return applyMobile(r);
            case "User/User/unReadMessage": return unReadMessage(r);
            case "User/User/getMessage": return messages(r);
            case "User/User/updateUserMessage": return updateMessage(r);
            case "User/User/getMobileApplyList": return mobileApplies(r);
            case "User/User/mobileApplyCheck": return mobileApplyCheck(r);
            case "Active/User/myTissueActive": return myTissueActive(r);
            case "Active/User/activeSquare": return activeSquare(r);
            case "Active/User/getActiveByStatus": return activeByStatus(r);
            case "Active/Active/getActiveDetail": return activeDetail(r);
            case "Active/Active/getActiveTemplate": return activeTemplate(r);
            case "Active/User/joinActive": return joinActive(r);
            case "Active/User/cancelActive": return cancelActive(r);
            case "Active/Active/createQrCode": return createQrCode(r);
            case "Active/Active/activeSign": return activeSign(r);
            case "Active/Active/getActiveSignPeople": return activeSignPeople(r);
            case "Tissue/User/joinTissue": return joinTissue(r);
            case "Tissue/User/myTissue": return myTissue(r);
            case "Tissue/Config/getTissueByName": return tissueByName(r);
            case "Tissue/School/getTissueDetail": return tissueDetail(r);
            case "Tissue/User/getTissueMember": return tissueMember(r);
            default: throw new Refused(404, "未知接口：" + method);
        }
    }

    // ---------------------------------------------------------------- accounts

    private User userById(String id) {
        for (User user : seed.users) {
            if (user.id.equals(id)) {
                return user;
            }
        }
        return null;
    }

    private User userByMobile(String mobile) {
        for (User user : seed.users) {
            if (user.mobile.equals(mobile)) {
                return user;
            }
        }
        return null;
    }

    private void sms(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile, code);
        String text = "SMS to " + mobile + ": " + code;
        outbox.add(text);
        System.out.println(text);
    }

    private void checkCode(String mobile, String code) {
        if (!code.equals(codes.get(mobile))) {
            throw new Refused(403, "验证码错误");
        }
        codes.remove(mobile);
    }

    private Object sendCode(Request r) {
        String mobile = r.need("account");
        if (userByMobile(mobile) != null) {
            throw new Refused(409, "该手机号已注册");
        }
        sms(mobile);
        return "";
    }

    private Object register(Request r) {
        String mobile = r.need("account");
        String password = r.need("password");
        String code = r.need("code");
        if (userByMobile(mobile) != null) {
            throw new Refused(409, "该手机号已注册");
        }
        checkCode(mobile, code);
        User user = new User();
        user.id = String.valueOf(nextId++);
        user.mobile = mobile;
        user.password = password;
        user.head_pic = defaultAvatar;
        seed.users.add(user);
        return "";
    }

    private String newToken(User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.id);
        return token;
    }

    private Object login(Request r) {
        User user = userByMobile(r.need("account"));
        if (user == null || !user.password.equals(r.need("password"))) {
            throw new Refused(403, "账号或密码错误");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("user", userDetailInfo(user));
        data.put("token", newToken(user));
        return data;
    }

    private Object isAuthentication(Request r) {
        if (!r.user().authenticated) {
            throw new Refused(403, "请先完善个人信息");
        }
        return "1";
    }

    private Object resetSendCode(Request r) {
        String mobile = r.need("account");
        if (userByMobile(mobile) == null) {
            throw new Refused(404, "该手机号未注册");
        }
        sms(mobile);
        return null;
    }

    private Object resetPassword(Request r) {
        String mobile = r.need("account");
        String password = r.need("new_password");
        User user = userByMobile(mobile);
        if (user == null) {
            throw new Refused(404, "该手机号未注册");
        }
        checkCode(mobile, r.need("code"));
        user.password = password;
        return null;
    }

    private Object refreshToken(Request r) {
        User user = r.user();
        Map<String, String> data = new LinkedHashMap<>();
        data.put("token", newToken(user));
        return data;
    }

    private Object alterPassword(Request r) {
        User user = r.user();
        if (!user.password.equals(r.need("old_password"))) {
            throw new Refused(403, "原密码错误");
        }
        user.password = r.need("new_password");
        return new ArrayList<>();
    }

    // ---------------------------------------------------------------- profile

    private Map<String, String> school(String id) {
        for (Map<String, String> school : seed.schools) {
            if (school.get("id").equals(id)) {
                return school;
            }
        }
        return null;
    }

    private Series seriesById(String id) {
        for (Series series : seed.series) {
            if (series.id.equals(id)) {
                return series;
            }
        }
        return null;
    }

    private Map<String, Object> userDetailInfo(User user) {
        Map<String, String> school = school(user.school);
        Series series = seriesById(user.series);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", user.id);
        data.put("mobile", user.mobile);
        data.put("name", user.name);
        data.put("status", user.authenticated ? "1" : "0");
        data.put("head_pic", user.head_pic);
        data.put("sex", user.sex);
        data.put("sex_name", user.sex);
        data.put("province", user.province);
        data.put("school", user.school);
        data.put("series", user.series);
        data.put("province_name", user.province == null ? null : seed.provinces.get(user.province));
        data.put("school_name", school == null ? null : school.get("school"));
        data.put("series_name", series == null ? null : series.name);
        return data;
    }

    private Object alterUserDetailInfo(Request r) {
        User user = r.user();
        String province = r.need("province_id");
        String schoolId = r.need("school_id");
        String seriesId = r.need("series");
        String name = r.need("name");
        Map<String, String> school = school(schoolId);
        if (!seed.provinces.containsKey(province) || school == null || !school.get("provinceid").equals(province)) {
            throw new Refused(400, "省份与学校不符");
        }
        Series series = seriesById(seriesId);
        if (series == null || !series.school.equals(schoolId)) {
            throw new Refused(400, "届数与学校不符");
        }
        user.province = province;
        user.school = schoolId;
        user.series = seriesId;
        user.name = name;
        user.authenticated = true;
        return "";
    }

    private Object uploadHeadPic(Request r) {
        User user = r.user();
        byte[] file = r.files.get("file");
        if (file == null || file.length == 0) {
            throw new Refused(400, "缺少参数：file");
        }
        String path = "/upload/" + UUID.randomUUID().toString().replace("-", "") + ".jpg";
        pictures.put(path, file);
        user.head_pic = baseUrl + path.substring(1);
        return user.head_pic;
    }

    private Object series(Request r) {
        r.user();
        String school = r.opt("school");
        List<Series> found = new ArrayList<>();
        for (Series series : seed.series) {
            if (school == null || school.isEmpty() || series.school.equals(school)) {
                found.add(series);
            }
        }
        return found;
    }

    private Object addSeries(Request r) {
        r.user();
        String schoolId = r.need("school_id");
        String name = r.need("name");
        if (school(schoolId) == null) {
            throw new Refused(404, "学校不存在");
        }
        Series series = new Series();
        series.id = String.valueOf(nextId++);
        series.name = name;
        series.school = schoolId;
        seed.series.add(series);
        return series.id;
    }

    private Object feedBack(Request r) {
        r.user();
        feedback.add(r.need("string"));
        return "";
    }

    private Object userShowDetail(Request r) {
        User me = r.user();
        User user = userById(r.need("user_id"));
        if (user == null) {
            throw new Refused(404, "用户不存在");
        }
        boolean granted = me == user;
        for (Apply apply : seed.applies) {
            granted |= apply.user.equals(user.id) && apply.applicant.equals(me.id) && apply.status.equals("1");
        }
        Map<String, String> school = school(user.school);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", user.id);
        data.put("name", user.name);
        data.put("head_pic", user.head_pic);
        data.put("sex", user.sex);
        data.put("province", user.province == null ? "" : seed.provinces.get(user.province));
        data.put("school", school == null ? "" : school.get("school"));
        data.put("series", user.series);
        List<Map<String, String>> tissues = new ArrayList<>();
        for (Tissue tissue : seed.tissues) {
            String position = position(tissue, user.id);
            if (position != null) {
                tissues.add(map("id", tissue.id, "name", tissue.name, "job", seed.positions.get(position), "pic", tissue.pic));
            }
        }
        data.put("tissue", tissues);
        List<Map<String, String>> actives = new ArrayList<>();
        for (Active active : seed.actives) {
            if (joinOf(active, user.id) != null) {
                actives.add(map("id", active.id, "name", active.name, "active_begin", active.active_begin, "active_end", active.active_end,
                        "sign_begin", active.sign_begin, "sign_end", active.sign_end));
            }
        }
        data.put("active", actives);
        if (granted) {
            data.put("mobile", user.mobile);
        }
        data.put("apply_mobile", granted ? "1" : "0");
        return data;
    }

    // ---------------------------------------------------------------- phone numbers and messages

    private Object applyMobile(Request r) {
        User me = r.user();
        Active active = active(r.need("active_id"));
        User user = userById(r.need("user_id"));
        if (user == null) {
            throw new Refused(404, "用户不存在");
        }
        for (Apply apply : seed.applies) {
            if (apply.user.equals(user.id) && apply.applicant.equals(me.id) && apply.status.equals("0")) {
                throw new Refused(409, "已申请，请等待对方回复");
            }
        }
        Apply apply = new Apply();
        apply.id = String.valueOf(nextId++);
        apply.active = active.id;
        apply.user = user.id;
        apply.applicant = me.id;
        apply.status = "0";
        seed.applies.add(apply);
        message(user.id, me.id, "手机号申请", me.name + "申请查看您的手机号（" + active.name + "）");
        return "";
    }

    private void message(String to, String from, String title, String text) {
        Message message = new Message();
        message.id = String.valueOf(nextId++);
        message.user = to;
        message.applicant = from;
        message.status = "0";
        message.title = title;
        message.type = "1";
        message.msg = text;
        message.create_time = format.format(new Date());
        seed.messages.add(message);
    }

    private Object unReadMessage(Request r) {
        User me = r.user();
        for (Message message : seed.messages) {
            if (message.user.equals(me.id) && message.status.equals("0")) {
                return "1";
            }
        }
        return "0";
    }

    private Object messages(Request r) {
        User me = r.user();
        List<Map<String, String>> found = new ArrayList<>();
        for (int i = seed.messages.size() - 1; i >= 0; i--) {
            Message message = seed.messages.get(i);
            if (message.user.equals(me.id)) {
                User from = userById(message.applicant);
                found.add(map("id", message.id, "user_id", message.user, "user_id_two", message.applicant, "status", message.status,
                        "title", message.title, "type", message.type, "msg", message.msg, "create_time", message.create_time,
                        "head_pic", from == null ? "" : from.head_pic));
            }
        }
        return r.page(found);
    }

    private Object updateMessage(Request r) {
        User me = r.user();
        String id = r.need("id");
        for (Message message : seed.messages) {
            if (message.id.equals(id) && message.user.equals(me.id)) {
                message.status = "1";
                return "";
            }
        }
        throw new Refused(404, "消息不存在");
    }

    private Object mobileApplies(Request r) {
        User me = r.user();
        List<Map<String, String>> found = new ArrayList<>();
        for (int i = seed.applies.size() - 1; i >= 0; i--) {
            Apply apply = seed.applies.get(i);
            if (apply.user.equals(me.id)) {
                User applicant = userById(apply.applicant);
                found.add(map("id", apply.id, "user_id", apply.user, "user_id_two", apply.applicant, "active_id", apply.active,
                        "active", active(apply.active).name, "name", applicant.name, "msg", applicant.name + "申请查看您的手机号",
                        "status", apply.status, "head_pic", applicant.head_pic));
            }
        }
        return r.page(found);
    }

    private Object mobileApplyCheck(Request r) {
        User me = r.user();
        String id = r.need("apply_id");
        String status = r.need("status");
        String applicant = r.need("user_id_two");
        if (!status.equals("1") && !status.equals("2")) {
            throw new Refused(400, "状态错误");
        }
        for (Apply apply : seed.applies) {
            if (apply.id.equals(id) && apply.user.equals(me.id) && apply.applicant.equals(applicant)) {
                apply.status = status;
                message(applicant, me.id, "手机号申请", me.name + (status.equals("1") ? "同意了您查看手机号的申请" : "忽略了您查看手机号的申请"));
                return "";
            }
        }
        throw new Refused(404, "申请不存在");
    }

    // ---------------------------------------------------------------- activities

    private Active active(String id) {
        for (Active active : seed.actives) {
            if (active.id.equals(id)) {
                return active;
            }
        }
        throw new Refused(404, "活动不存在");
    }

    int state(Active active) {
        String now = format.format(new Date());
        if (now.compareTo(active.active_end) >= 0) {
            return 3;
        }
        if (now.compareTo(active.active_begin) >= 0) {
            return 2;
        }
        return now.compareTo(active.sign_begin) >= 0 && now.compareTo(active.sign_end) < 0 ? 1 : 0;
    }

    private Tissue tissue(String id) {
        for (Tissue tissue : seed.tissues) {
            if (tissue.id.equals(id)) {
                return tissue;
            }
        }
        throw new Refused(404, "社团不存在");
    }

    /**
     * The user's position id in the tissue, or null when not a member.
     */
    private String position(Tissue tissue, String userId) {
        for (String[] member : tissue.members) {
            if (member[0].equals(userId)) {
                return member[1];
            }
        }
        return null;
    }

    /**
     * The user's sign-up to the activity (as leader or team member) that is not cancelled or
     * refused, or null.
     */
    private Join joinOf(Active active, String userId) {
        for (Join join : seed.joins) {
            if (join.active.equals(active.id) && (join.status.equals("1") || join.status.equals("2"))
                    && (join.user.equals(userId) || join.members.contains(userId))) {
                return join;
            }
        }
        return null;
    }

    private List<String> participants(Active active) {
        List<String> people = new ArrayList<>();
        for (Join join : seed.joins) {
            if (join.active.equals(active.id) && (join.status.equals("1") || join.status.equals("2"))) {
                people.add(join.user);
                for (String member : join.members) {
                    if (!people.contains(member)) {
                        people.add(member);
                    }
                }
            }
        }
        return people;
    }

    private Map<String, String> summary(Active active) {
        Map<String, String> data = map("id", active.id, "name", active.name, "num", active.num, "address", active.address,
                "active_begin", active.active_begin, "active_end", active.active_end, "sign_begin", active.sign_begin,
                "sign_end", active.sign_end, "join_num", String.valueOf(participants(active).size()),
                "join_status", STATE_LABELS[state(active)], "max", active.max, "tissue_id", active.tissue,
                "tissue_name", tissue(active.tissue).name);
        data.put("min", active.min);
        data.put("is_team", active.is_team);
        return data;
    }

    private Object myTissueActive(Request r) {
        User me = r.user();
        List<Map<String, String>> found = new ArrayList<>();
        for (Active active : seed.actives) {
            int state = state(active);
            if ((state == 1 || state == 2) && position(tissue(active.tissue), me.id) != null) {
                found.add(summary(active));
            }
        }
        return found;
    }

    private Object activeSquare(Request r) {
        r.user();
        String keyword = r.opt("keyword") == null ? "" : r.opt("keyword");
        List<Map<String, String>> found = new ArrayList<>();
        for (Active active : seed.actives) {
            if (active.name.contains(keyword)) {
                found.add(summary(active));
            }
        }
        return r.page(found);
    }

    private Object activeByStatus(Request r) {
        User me = r.user();
        String status = r.need("status");
        List<Map<String, String>> found = new ArrayList<>();
        for (Active active : seed.actives) {
            if (joinOf(active, me.id) != null && String.valueOf(state(active)).equals(status)) {
                found.add(map("id", active.id, "active_name", active.name, "detail", active.describe,
                        "tissue_name", tissue(active.tissue).name, "address", active.address, "active_begin", active.active_begin,
                        "active_end", active.active_end, "sign_begin", active.sign_begin, "sign_end", active.sign_end));
            }
        }
        return r.page(found);
    }

    private Object activeDetail(Request r) {
        User me = r.user();
        Active active = active(r.need("active_id"));
        Tissue tissue = tissue(active.tissue);
        String joinStatusType = "0";
        for (Join join : seed.joins) {
            if (join.active.equals(active.id) && (join.user.equals(me.id) || join.members.contains(me.id))) {
                joinStatusType = join.status;
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("active_status", String.valueOf(state(active)));
        data.put("active_name", active.name);
        data.put("active_begin", active.active_begin);
        data.put("active_end", active.active_end);
        data.put("sign_begin", active.sign_begin);
        data.put("sign_end", active.sign_end);
        data.put("address", active.address);
        data.put("describe", active.describe);
        data.put("award", active.award);
        data.put("is_team", active.is_team);
        data.put("max", active.max);
        data.put("min", active.min);
        data.put("is_release", active.is_release);
        data.put("tissue_id", tissue.id);
        data.put("tissue_name", tissue.name);
        data.put("join_status", STATE_LABELS[state(active)]);
        data.put("join_status_type", joinStatusType);
        List<Map<String, String>> users = new ArrayList<>();
        for (String id : participants(active)) {
            User user = userById(id);
            users.add(map("id", user.id, "name", user.name, "head_pic", user.head_pic));
        }
        data.put("users", users);
        data.put("member_join", String.valueOf(users.size()));
        data.put("member_count", active.num);
        List<Map<String, String>> photos = new ArrayList<>();
        for (int i = 0; i < active.photos.size(); i++) {
            photos.add(map("id", String.valueOf(i + 1), "active_id", active.id, "detail", active.photos.get(i)));
        }
        data.put("photo", photos);
        return data;
    }

    private Object activeTemplate(Request r) {
        r.user();
        Active active = active(r.need("active_id"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", active.id);
        data.put("name", active.name);
        data.put("address", active.address);
        data.put("describe", active.describe);
        data.put("tissue_name", tissue(active.tissue).name);
        List<Map<String, String>> photos = new ArrayList<>();
        for (int i = 0; i < active.photos.size(); i++) {
            photos.add(map("id", String.valueOf(i + 1), "template_id", active.id, "detail", active.photos.get(i)));
        }
        data.put("photo", photos);
        return data;
    }

    private Object joinActive(Request r) {
        User me = r.user();
        Active active = active(r.need("active_id"));
        if (state(active) != 1) {
            throw new Refused(403, "该活动不在报名时间内");
        }
        for (Join join : seed.joins) {
            if (join.active.equals(active.id) && join.user.equals(me.id) && join.status.equals("3")) {
                throw new Refused(403, "报名被拒绝");
            }
        }
        if (joinOf(active, me.id) != null) {
            throw new Refused(409, "您已报名该活动");
        }
        Join join = new Join();
        join.active = active.id;
        join.user = me.id;
        join.status = "2";
        join.create_time = format.format(new Date());
        if (active.is_team.equals("1")) {
            for (String mobile : r.list("join_member[]")) {
                User member = userByMobile(mobile.trim());
                if (member == null) {
                    throw new Refused(404, "手机号" + mobile + "未注册");
                }
                if (member != me && !join.members.contains(member.id)) {
                    if (joinOf(active, member.id) != null) {
                        throw new Refused(409, member.name + "已报名该活动");
                    }
                    join.members.add(member.id);
                }
            }
            if (join.members.size() < Integer.parseInt(active.min) || join.members.size() > Integer.parseInt(active.max)) {
                throw new Refused(400, "队员人数应在" + active.min + "到" + active.max + "人之间");
            }
        }
        if (participants(active).size() + 1 + join.members.size() > Integer.parseInt(active.num)) {
            throw new Refused(403, "报名人数已满");
        }
        seed.joins.removeIf(old -> old.active.equals(active.id) && old.user.equals(me.id));
        seed.joins.add(join);
        Map<String, String> data = map("type", active.is_team.equals("1") ? "2" : "1", "user_id", me.id, "active_id", active.id,
                "create_time", join.create_time, "active_begin", active.active_begin, "active_end", active.active_end);
        data.put("status", join.status);
        return data;
    }

    private Object cancelActive(Request r) {
        User me = r.user();
        Active active = active(r.need("active_id"));
        String memo = r.opt("memo");
        if (memo == null) {
            throw new Refused(400, "缺少参数：memo");
        }
        for (Join join : seed.joins) {
            if (join.active.equals(active.id) && join.user.equals(me.id) && (join.status.equals("1") || join.status.equals("2"))) {
                join.status = "4";
                join.memo = memo;
                return "";
            }
        }
        throw new Refused(404, "您未报名该活动");
    }

    private Object createQrCode(Request r) {
        User me = r.user();
        Active active = active(r.need("active_id"));
        if (!active.tissue.equals(r.need("tissue_id"))) {
            throw new Refused(400, "活动不属于该社团");
        }
        JsonObject code = new JsonObject();
        code.addProperty("type", 1);
        code.addProperty("active_id", active.id);
        code.addProperty("user_id", Integer.parseInt(me.id));
        code.addProperty("create_time", System.currentTimeMillis() / 1000);
        return code.toString();
    }

    private JsonObject scanned(Request r, int type) {
        try {
            JsonObject code = new Gson().fromJson(r.need("identify"), JsonObject.class);
            if (code.get("type").getAsInt() == type) {
                return code;
            }
        } catch (RuntimeException e) {
            // not a code of this app
        }
        throw new Refused(400, "无效的二维码");
    }

    private Object activeSign(Request r) {
        User me = r.user();
        Active active = active(scanned(r, 1).get("active_id").getAsString());
        Join join = joinOf(active, me.id);
        if (join == null) {
            throw new Refused(403, "您未报名该活动");
        }
        if (join.signed.contains(me.id)) {
            throw new Refused(409, "您已签到");
        }
        join.signed.add(me.id);
        r.msg = "签到成功";
        return "";
    }

    private Object activeSignPeople(Request r) {
        r.user();
        Active active = active(r.need("active_id"));
        List<String> people = participants(active);
        int signed = 0;
        for (String id : people) {
            signed += joinOf(active, id).signed.contains(id) ? 1 : 0;
        }
        String leader = null;
        for (String[] member : tissue(active.tissue).members) {
            leader = member[1].equals("1") ? member[0] : leader;
        }
        if (people.remove(leader)) {
            people.add(0, leader);
        }
        List<Map<String, String>> rows = new ArrayList<>();
        for (String id : people) {
            User user = userById(id);
            Join join = joinOf(active, id);
            rows.add(map("id", user.id, "name", user.name, "pic", user.head_pic, "sign", String.valueOf(signed),
                    "number", String.valueOf(participants(active).size()), "sign_status", join != null && join.signed.contains(id) ? "1" : "0"));
        }
        return rows;
    }

    // ---------------------------------------------------------------- tissues

    private Object joinTissue(Request r) {
        User me = r.user();
        Tissue tissue = tissue(scanned(r, 3).get("tissue_id").getAsString());
        if (position(tissue, me.id) != null) {
            throw new Refused(409, "您已是" + tissue.name + "的成员");
        }
        tissue.members.add(new String[]{me.id, "3"});
        r.msg = "已加入" + tissue.name;
        return "";
    }

    private Object myTissue(Request r) {
        User me = r.user();
        List<Map<String, String>> found = new ArrayList<>();
        for (Tissue tissue : seed.tissues) {
            String position = position(tissue, me.id);
            if (position != null) {
                Map<String, String> row = map("id", tissue.id + "-" + me.id, "tissue_id", tissue.id, "user_id", me.id,
                        "position_id", position, "tissue_name", tissue.name, "position_name", seed.positions.get(position));
                row.put("status", "1");
                row.put("tissue_describe", tissue.describe);
                found.add(row);
            }
        }
        return found;
    }

    private Object tissueByName(Request r) {
        r.user();
        String name = r.opt("name") == null ? "" : r.opt("name");
        List<Map<String, String>> found = new ArrayList<>();
        for (Tissue tissue : seed.tissues) {
            if (tissue.name.contains(name)) {
                User leader = null;
                for (String[] member : tissue.members) {
                    leader = member[1].equals("1") ? userById(member[0]) : leader;
                }
                found.add(map("id", tissue.id, "name", tissue.name, "user", leader == null ? "" : leader.name,
                        "describe", tissue.describe, "pic", tissue.pic));
            }
        }
        if (found.isEmpty()) {
            r.msg = "未找到名为“" + name + "”的社团";
        }
        return r.page(found);
    }

    private Object tissueDetail(Request r) {
        r.user();
        Tissue tissue = tissue(r.need("tissue_id"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("tissue_name", tissue.name);
        data.put("tissue_describe", tissue.describe);
        data.put("pic", tissue.pic);
        data.put("member_count", String.valueOf(tissue.members.size()));
        List<Map<String, String>> actives = new ArrayList<>();
        for (Active active : seed.actives) {
            if (active.tissue.equals(tissue.id)) {
                actives.add(map("id", active.id, "address", active.address, "active_name", active.name, "detail", active.describe));
            }
        }
        data.put("active", actives);
        List<Map<String, String>> photos = new ArrayList<>();
        for (int i = 0; i < tissue.photos.size(); i++) {
            photos.add(map("id", String.valueOf(i + 1), "detail", tissue.photos.get(i), "tissue_id", tissue.id));
        }
        data.put("photos", photos);
        return data;
    }

    private Object tissueMember(Request r) {
        r.user();
        Tissue tissue = tissue(r.need("tissue"));
        List<String[]> members = new ArrayList<>(tissue.members);
        members.sort((a, b) -> Integer.parseInt(a[1]) - Integer.parseInt(b[1]));
        List<Map<String, String>> list = new ArrayList<>();
        for (String[] member : members) {
            User user = userById(member[0]);
            list.add(map("id", user.id, "name", user.name, "position_id", member[1], "position_name", seed.positions.get(member[1]),
                    "head_pic", user.head_pic));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("total", String.valueOf(list.size()));
        data.put("list", list);
        return data;
    }

    private static Map<String, String> map(String... pairs) {
        Map<String, String> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put(pairs[i], pairs[i + 1]);
        }
        return map;
    }
}
