/* API server stand-in (StubServer), account area: SMS codes and login (one-click login refused), phone change,
 * update check, parent and students, avatars, city/campus trees, grades, schools, tourist defaults, message centre
 * and badge counts. */
package com.jalnelia.stub.server;

import static com.jalnelia.stub.server.StubServer.err;
import static com.jalnelia.stub.server.StubServer.m;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalnelia.stub.server.StubServer.Handler;
import com.jalnelia.stub.server.StubServer.Req;
import com.jalnelia.stub.server.Store.Campus;
import com.jalnelia.stub.server.Store.City;
import com.jalnelia.stub.server.Store.Message;
import com.jalnelia.stub.server.Store.Parent;
import com.jalnelia.stub.server.Store.Province;
import com.jalnelia.stub.server.Store.Student;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class AccountApi {
    static final String[] MSG_TYPES = {"系统通知", "学习提醒", "活动消息"};

    static void register(Map<String, Handler> r, Store s) {
        /* ---------------- SMS codes, login, phone change */
        r.put("oauth/send/code", q -> sendCode(s, q, "", q.str("operationType") == null ? "0" : q.str("operationType")));
        r.put("oauth/loginByCode", q -> {
            String phone = phone(q);
            String code = q.need("code", "请输入验证码");
            check(s, "0:" + phone, code);
            Parent p = null;
            for (Parent x : s.parents.values()) if (phone.equals(x.mobile)) p = x;
            if (p == null) {
                p = new Parent();
                p.id = s.id("p");
                p.mobile = phone;
                s.parents.put(p.id, p);
            }
            String token = UUID.randomUUID().toString().replace("-", "");
            s.tokens.put(token, p.id);
            q.msg = "登录成功";
            return m("token", token);
        });
        r.put("oauth/loginByOneKey", q -> {
            throw err(1010, "本机号码一键登录暂不可用，请使用短信验证码登录");
        });
        r.put("oauth/bind/code", q -> {
            Parent p = q.parent();
            String op = q.need("operationType", "缺少操作类型");
            String phone = phone(q);
            if ("2".equals(op) && !phone.equals(p.mobile)) throw err(1011, "请输入当前绑定的手机号");
            if ("1".equals(op)) {
                if (phone.equals(p.mobile)) throw err(1012, "新手机号不能与原手机号相同");
                for (Parent x : s.parents.values()) if (phone.equals(x.mobile)) throw err(1012, "该手机号已注册");
            }
            return sendCode(s, q, "b", op);
        });
        r.put("oauth/verify/code", q -> {
            Parent p = q.parent();
            String phone = phone(q);
            if (!phone.equals(p.mobile)) throw err(1011, "请输入当前绑定的手机号");
            check(s, "b2:" + phone, q.need("code", "请输入验证码"));
            p.verified = true;
            q.msg = "验证成功";
            return "验证成功";
        });
        r.put("oauth/bind/phone", q -> {
            Parent p = q.parent();
            String phone = phone(q);
            String code = q.need("code", "请输入验证码");
            if (!p.verified) throw err(1013, "请先验证原手机号");
            check(s, "b1:" + phone, code);
            p.mobile = phone;
            p.verified = false;
            s.tokens.values().removeIf(p.id::equals);
            q.msg = "手机号修改成功，请重新登录";
            return "手机号修改成功";
        });

        /* ---------------- update check: the client sends its version in the appVersion header */
        r.put("releases/checkversion", q -> {
            JsonObject v = s.seed.getAsJsonObject("version");
            String latest = v.get("version").getAsString();
            String mine = q.headers.getFirst("appVersion");
            boolean newer = mine == null || mine.isEmpty() || compare(latest, mine) > 0;
            return m("update_type", newer ? v.get("update_type").getAsString() : "0", "version", newer ? latest : mine,
                    "description", newer ? v.get("description").getAsString() : "已是最新版本",
                    "url", newer ? s.base + "download/app.apk" : "");
        });

        /* ---------------- parent and students */
        r.put("hall/parent/findParentInfo", q -> {
            Parent p = q.parent();
            List<Object> list = new ArrayList<>();
            for (Student st : s.studentsOf(p)) list.add(s.studentInfo(st));
            return m("parentData", m("parentId", p.id, "mobile", p.mobile), "studentList", list);
        });
        r.put("hall/student/addAndEditStudent", q -> {
            Parent p = q.parent();
            Student st;
            boolean add = !q.has("id");
            if (add) {
                if (s.studentsOf(p).size() >= 5) throw err(1021, "最多可添加5名学员");
                st = new Student();
                st.name = q.need("studentName", "请输入学员姓名");
                q.need("gradeId", "请选择年级");
                q.need("cityId", "请选择城市");
                q.need("campusId", "请选择校区");
            } else {
                st = q.student("id");
            }
            String name = q.str("studentName");
            if (name != null && (name.isEmpty() || name.length() > 10)) throw err(400, "学员姓名为1-10个字");
            String grade = q.has("gradeId") ? q.str("gradeId") : st.grade;
            String city = q.has("cityId") ? q.str("cityId") : st.cityId;
            String campus = q.has("campusId") ? q.str("campusId") : st.campusId;
            if (!s.gradeNames.containsKey(grade)) throw err(1020, "年级不存在");
            if (!s.cities.containsKey(city)) throw err(1020, "城市不存在");
            Campus cp = s.campuses.get(campus);
            if (cp == null || !cp.cityId.equals(city)) throw err(1020, "所选校区不在该城市");
            String mobile = q.str("contactMobile");
            if (mobile != null && !mobile.isEmpty() && !mobile.matches("1\\d{10}")) throw err(400, "请输入正确的联系电话");
            if (name != null) st.name = name;
            st.grade = grade;
            st.cityId = city;
            st.campusId = campus;
            if (q.str("weatherBoy") != null) st.sex = q.bool("weatherBoy");
            if (q.has("birthDate")) st.birthday = q.str("birthDate");
            if (q.str("schoolId") != null) st.schoolId = q.str("schoolId");
            if (q.has("avatar")) st.avatar = q.str("avatar");
            if (q.str("contactName") != null) st.contactName = q.str("contactName");
            if (mobile != null) st.contactMobile = mobile;
            if (q.str("address") != null) st.address = q.str("address");
            if (add) {
                st.id = s.id("s");
                st.parentId = p.id;
                st.no = "XS" + s.today.getYear() + st.id.substring(1);
                st.tested = new ArrayList<>();
                st.main = s.studentsOf(p).isEmpty();
                if (st.avatar == null) st.avatar = avatars(s, st.sex ? "male" : "female").get(0);
                s.students.put(st.id, st);
            }
            q.msg = add ? "添加成功" : "保存成功";
            return null;
        });
        r.put("hall/student/editUserStudentFirst", q -> {
            Student st = q.student("id");
            for (Student x : s.studentsOf(q.parent())) x.main = x == st;
            q.msg = "设置成功";
            return null;
        });
        r.put("hall/common/getAvatarList", q -> m("maleAvatars", avatars(s, "male"), "femaleAvatars", avatars(s, "female")));

        /* ---------------- cities, campuses, grades, schools */
        r.put("hall/common/findAreaTree", q -> areaTree(s));
        r.put("hall/common/findCityCampusListByCityId", q -> campusTree(s, city(s, q.need("cityId", "请选择城市"))));
        r.put("hall/common/findCityCampusListByCityName", q -> {
            double lat = Store.parse(q.str("latitude"), Double.NaN), lng = Store.parse(q.str("longitude"), Double.NaN);
            City c = null;
            String name = q.str("cityName");
            if (name != null && !name.isEmpty()) {
                for (City x : s.cities.values()) {
                    if (x.name.equals(name) || x.name.replace("市", "").equals(name.replace("市", ""))) c = x;
                }
            }
            if (c == null) c = nearestCity(s, lat, lng);
            Campus def = nearestCampus(s, c, lat, lng);
            String[] region = def == null ? null : s.regions.get(def.regionId);
            return m("femaleAvatars", avatars(s, "female"), "maleAvatars", avatars(s, "male"), "areaVos", areaTree(s),
                    "campusOrganTreeVo", campusTree(s, c), "city", m("id", c.id, "cityName", c.name, "parentName", c.province),
                    "defaultCampus", def == null ? null : m("id", def.id, "name", def.name, "parentName", region[0]));
        });
        r.put("hall/common/selectGradeList", q -> {
            List<Object> out = new ArrayList<>();
            for (Store.GradeGroup g : s.gradeGroups) {
                List<Object> items = new ArrayList<>();
                for (List<String> p : g.grades) items.add(m("label", p.get(1), "value", p.get(0)));
                out.add(m("dictValue", g.name, "sysDictVos", items));
            }
            return out;
        });
        r.put("hall/common/findPublicSchool", q -> {
            City c = city(s, q.need("cityId", "请选择城市"));
            String grade = q.has("grade") ? q.str("grade") : q.str("gradeId");
            String stage = stageOf(s, grade);
            List<Object> schools = new ArrayList<>();
            for (JsonElement e : s.seed.getAsJsonArray("schools")) {
                JsonObject o = e.getAsJsonObject();
                if (!o.get("cityId").getAsString().equals(c.id) || stage != null && !stage.equals(o.get("stage").getAsString())) continue;
                for (JsonElement p : o.getAsJsonArray("list")) {
                    schools.add(m("schoolId", p.getAsJsonArray().get(0).getAsString(), "schoolName", p.getAsJsonArray().get(1).getAsString()));
                }
            }
            List<Object> out = new ArrayList<>();
            out.add(m("cityName", c.name, "schoolVOList", schools));
            return out;
        });
        r.put("hall/index/getDefaultTouristInfo", q -> {
            double lat = Store.parse(q.str("latitude"), Double.NaN), lng = Store.parse(q.str("longitude"), Double.NaN);
            City c = nearestCity(s, lat, lng);
            String g = s.seed.get("defaultGrade").getAsString();
            boolean located = !Double.isNaN(lat) && !Double.isNaN(lng);
            return m("cityId", c.id, "cityName", c.name, "grade", g, "gradeName", s.gradeNames.get(g),
                    "locationProvince", located ? c.province : "", "locationCity", located ? c.name : "");
        });

        /* ---------------- badges and the message centre */
        r.put("hall/message/count", q -> {
            Student st = q.student();
            int coupons = 0, carts = 0, unpaid = 0;
            for (Store.Coupon c : s.coupons.values()) if (c.student.equals(st.id) && s.couponValidNow(c)) coupons++;
            for (Store.CartItem c : s.cart) if (c.studentId.equals(st.id)) carts++;
            for (Store.Order o : s.orders.values()) if (o.studentId.equals(st.id) && !o.deleted && s.status(o) == 1) unpaid++;
            return m("couponCount", coupons, "courseCartCount", carts, "orderCount", unpaid, "unReadMsgCount", unread(s, msgParent(s, q), -1));
        });
        r.put("apiv1msgCenter/app/queryMsgAllUnreadCount", q -> {
            Parent p = msgParent(s, q);
            return m("unreadCount", unread(s, p, -1), "uid", q.str("uid"));
        });
        r.put("apiv1msgCenter/app/queryMsgBrief", q -> {
            Parent p = msgParent(s, q);
            List<Object> out = new ArrayList<>();
            for (int type : types(q)) {
                Message last = null;
                for (Message msg : s.messages) if (msg.parent.equals(p.id) && msg.type == type && (last == null || msg.at.isAfter(last.at))) last = msg;
                out.add(m("msgType", type, "unreadCount", unread(s, p, type), "title", last == null ? "暂无" + MSG_TYPES[type] : last.title,
                        "createdAt", last == null ? "" : last.at.format(Store.DT)));
            }
            return out;
        });
        r.put("apiv1msgCenter/app/updateMsgReadStatusByMsgTypeList", q -> {
            Parent p = msgParent(s, q);
            List<Integer> types = types(q);
            int n = 0;
            for (Message msg : s.messages) {
                if (msg.parent.equals(p.id) && types.contains(msg.type) && !msg.read) {
                    msg.read = true;
                    n++;
                }
            }
            q.msg = "已将" + n + "条消息标为已读";
            return q.msg;
        });
        r.put("apiv1msgCenter/app/queryMsgByTypeAndSetRead", q -> {
            Parent p = msgParent(s, q);
            String t = q.need("msgType", "缺少消息类型");
            int type = Integer.parseInt(t.replaceAll("\\D", "").isEmpty() ? "0" : t.replaceAll("\\D", ""));
            List<Message> list = new ArrayList<>();
            for (Message msg : s.messages) if (msg.parent.equals(p.id) && msg.type == type) list.add(msg);
            list.sort(Comparator.comparing((Message x) -> x.at).reversed());
            List<Object> out = new ArrayList<>();
            for (Message msg : list) {
                msg.read = true;
                out.add(m("title", msg.title, "createdAt", msg.at.format(Store.DT), "content", m("content", msg.content),
                        "extra", m("action_title", msg.action == null ? "" : msg.action,
                                "androidEx", m("intent", m("url", msg.url == null ? "" : s.url(msg.url))))));
            }
            return m("msg", out);
        });
        r.put("apiv1msgCenter/app/updateMsgReadStatus", q -> {
            Parent p = q.parent();
            String id = q.need("msgId", "缺少消息编号");
            for (Message msg : s.messages) {
                if (msg.id.equals(id) && msg.parent.equals(p.id)) {
                    msg.read = true;
                    return null;
                }
            }
            throw err(1030, "消息不存在");
        });
    }

    /* ---------------------------------------------------------------- helpers */

    private static String phone(Req q) {
        String phone = q.need("phone", "请输入手机号");
        if (!phone.matches("1\\d{10}")) throw err(400, "请输入正确的手机号");
        return phone;
    }

    private static Object sendCode(Store s, Req q, String prefix, String op) {
        String phone = phone(q);
        String code = String.format("%06d", s.random.nextInt(1000000));
        s.codes.put(prefix + op + ":" + phone, code);
        s.lastCode.put(phone, code);
        q.msg = "验证码已发送";
        return m("code", "验证码已发送至" + phone.substring(0, 3) + "****" + phone.substring(7));
    }

    private static void check(Store s, String key, String code) {
        String issued = s.codes.get(key);
        if (issued == null) throw err(1001, "请先获取验证码");
        if (!issued.equals(code)) throw err(1001, "验证码错误");
        s.codes.remove(key);
    }

    /** Compares dotted versions numerically ("1.10.0" > "1.9.2"). */
    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0;
            int r = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
            if (p != r) return Integer.compare(p, r);
        }
        return 0;
    }

    static List<String> avatars(Store s, String sex) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : s.seed.getAsJsonObject("avatars").getAsJsonArray(sex)) out.add(s.url(e.getAsString()));
        return out;
    }

    static City city(Store s, String id) {
        City c = s.cities.get(id);
        if (c == null) throw err(1020, "城市不存在");
        return c;
    }

    static List<Object> areaTree(Store s) {
        List<Object> out = new ArrayList<>();
        for (Province p : s.provinces) {
            List<Object> cs = new ArrayList<>();
            for (City c : p.cities) cs.add(m("areaId", c.id, "areaName", c.name));
            out.add(m("areaId", p.id, "areaName", p.name, "areaVos", cs));
        }
        return out;
    }

    /** Regions of the city that have campuses, each with its campuses. */
    static Map<String, Object> campusTree(Store s, City c) {
        List<Object> regions = new ArrayList<>();
        for (Map.Entry<String, String[]> r : s.regions.entrySet()) {
            if (!r.getValue()[1].equals(c.id)) continue;
            List<Object> cs = new ArrayList<>();
            for (Campus cp : s.campuses.values()) if (cp.regionId.equals(r.getKey())) cs.add(m("id", cp.id, "name", cp.name));
            if (!cs.isEmpty()) regions.add(m("id", r.getKey(), "name", r.getValue()[0], "childList", cs));
        }
        return m("childList", regions);
    }

    /** The city with campuses nearest to the point; the first such city when no point is given. */
    static City nearestCity(Store s, double lat, double lng) {
        City best = null;
        double bestKm = Double.MAX_VALUE;
        for (City c : s.cities.values()) {
            boolean hasCampus = false;
            for (Campus cp : s.campuses.values()) hasCampus |= cp.cityId.equals(c.id);
            if (!hasCampus) continue;
            double d = Double.isNaN(lat) || Double.isNaN(lng) ? 0 : Store.km(lat, lng, c.lat, c.lng);
            if (best == null || d < bestKm) {
                best = c;
                bestKm = d;
            }
        }
        return best;
    }

    static Campus nearestCampus(Store s, City c, double lat, double lng) {
        Campus best = null;
        double bestKm = Double.MAX_VALUE;
        for (Campus cp : s.campuses.values()) {
            if (!cp.cityId.equals(c.id)) continue;
            double d = Double.isNaN(lat) || Double.isNaN(lng) ? 0 : Store.km(lat, lng, cp.lat, cp.lng);
            if (best == null || d < bestKm) {
                best = cp;
                bestKm = d;
            }
        }
        return best;
    }

    /** 小学, 初中 or 高中 for a grade value; null when unknown. */
    static String stageOf(Store s, String grade) {
        for (Store.GradeGroup g : s.gradeGroups) for (List<String> p : g.grades) if (p.get(0).equals(grade)) return g.name;
        return null;
    }

    /** The parent whose messages are meant: the uid's (a student of the signed-in parent) or the signed-in one. */
    private static Parent msgParent(Store s, Req q) {
        Parent p = q.parent();
        String uid = q.str("uid");
        if (uid != null && !uid.isEmpty()) {
            Student st = s.students.get(uid);
            if (st == null || !st.parentId.equals(p.id)) throw err(403, "学员不存在或不属于当前账号");
        }
        return p;
    }

    private static List<Integer> types(Req q) {
        List<Integer> out = new ArrayList<>();
        List<String> l = q.list("msgType");
        if (l == null || l.isEmpty()) l = List.of("0", "1", "2");
        for (String t : l) {
            int v = (int) Double.parseDouble(t);
            if (v >= 0 && v < MSG_TYPES.length) out.add(v);
        }
        return out;
    }

    private static int unread(Store s, Parent p, int type) {
        int n = 0;
        for (Message msg : s.messages) if (msg.parent.equals(p.id) && !msg.read && (type < 0 || msg.type == type)) n++;
        return n;
    }
}
