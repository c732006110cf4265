/* API server stand-in (StubServer), study area: the study calendar (lessons of the paid classes, after class and
 * lesson changes), all my classes with filters, classes by state, and my activities (experience lessons, lectures,
 * group buys). */
package com.jalnelia.stub.server;

import static com.jalnelia.stub.server.StubServer.err;
import static com.jalnelia.stub.server.StubServer.m;
import static com.jalnelia.stub.server.StubServer.page;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalnelia.stub.server.StubServer.Handler;
import com.jalnelia.stub.server.StubServer.Req;
import com.jalnelia.stub.server.Store.Adjust;
import com.jalnelia.stub.server.Store.Course;
import com.jalnelia.stub.server.Store.Line;
import com.jalnelia.stub.server.Store.Order;
import com.jalnelia.stub.server.Store.Shift;
import com.jalnelia.stub.server.Store.Stage;
import com.jalnelia.stub.server.Store.Student;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class StudyApi {

    /** One lesson a student attends: lesson n of class c on date, maybe moved there by a lesson change. */
    static final class Lesson {
        Student st;
        Line line;
        Course c;
        int n;
        LocalDate date;
        boolean adjusted;

        boolean passed() {
            return c.passed(n);
        }
    }

    static void register(Map<String, Handler> r, Store s) {
        r.put("hall/student/findMyClassCourseList", q -> {
            List<Student> who = students(s, q, true);
            LocalDate from = date(q, "startDate"), to = date(q, "endDate");
            Map<LocalDate, List<Lesson>> days = new java.util.TreeMap<>();
            for (Student st : who) {
                for (Lesson l : schedule(s, st)) if (!l.date.isBefore(from) && !l.date.isAfter(to)) days.computeIfAbsent(l.date, d -> new ArrayList<>()).add(l);
            }
            int scheduled = 0, attended = 0;
            List<Object> out = new ArrayList<>();
            for (Map.Entry<LocalDate, List<Lesson>> e : days.entrySet()) {
                List<Object> vos = new ArrayList<>();
                boolean attendedDay = false;
                e.getValue().sort(Comparator.comparing((Lesson l) -> l.c.start()));
                for (Lesson l : e.getValue()) {
                    scheduled++;
                    if (l.passed()) {
                        attended++;
                        attendedDay = true;
                    }
                    Store.Campus cp = s.campus(l.c);
                    vos.add(m("classId", l.c.id, "className", l.c.name, "subject", s.subjects.get(l.c.subject).substring(0, 1), "campusName", cp.name,
                            "campusDetailAddress", cp.address, "classRoom", (300 + l.c.weekDay * 2 + l.c.start().getHour() / 6) + "教室",
                            "currentTimes", String.valueOf(l.n), "headImgUrl", s.url(l.st.avatar), "teacherName", s.teacher(l.c).name,
                            "teacherHeadImgUrl", s.teacherImg(l.c.teacher), "timeslotName", l.c.time, "studentName", l.st.name,
                            "latitude", String.valueOf(cp.lat), "longitude", String.valueOf(cp.lng), "whetherAdjustClass", l.adjusted));
                }
                out.add(m("workDate", e.getKey().format(Store.D), "whetherAttendClass", attendedDay, "myClassCourseVos", vos));
            }
            return m("currentMonth", String.valueOf(from.getMonthValue()), "scheduledClassTimes", String.valueOf(scheduled),
                    "attendedClassTimes", String.valueOf(attended), "myClassInWordDateVos", out);
        });
        r.put("hall/pxxclass/classList", q -> {
            List<Object> all = new ArrayList<>();
            for (Line line : classes(s, students(s, q, false))) {
                Course c = s.courses.get(line.classId);
                if (q.opt("classStatus") != null && !q.opt("classStatus").equals(c.status())) continue;
                if (q.opt("subject") != null && !q.opt("subject").equals(c.subject)) continue;
                Student st = s.students.get(s.orderOf(line).studentId);
                Store.Campus cp = s.campus(c);
                all.add(m("classId", c.id, "classStatus", c.status(), "currentTimes", String.valueOf(c.held()),
                        "leftClassSequence", String.valueOf(c.left()), "totalTimes", String.valueOf(c.lessons), "studentName", st.name,
                        "avatar", s.url(st.avatar), "campusName", cp.name, "campusDetailAddress", cp.address, "season", s.seasonShort(c),
                        "className", c.name, "attendTime", s.attendTime(c), "classWeekDay", Store.WEEK[c.weekDay], "timeslotName", c.time,
                        "teacherName", s.teacher(c).name, "teacherHeadImgUrl", s.teacherImg(c.teacher)));
            }
            List<Object> status = new ArrayList<>(List.of(CourseApi.item("", "全部状态", "classStatus"), CourseApi.item("10", "未开课", "classStatus"),
                    CourseApi.item("20", "已开课", "classStatus"), CourseApi.item("30", "已结束", "classStatus")));
            List<Object> subjects = new ArrayList<>();
            subjects.add(CourseApi.item("", "全部科目", "subject"));
            for (Map.Entry<String, String> e : s.subjects.entrySet()) subjects.add(CourseApi.item(e.getKey(), e.getValue(), "subject"));
            return m("classList", page(all, q.page(), q.size(10)), "configItemVos",
                    List.of(CourseApi.group("上课状态", "classStatus", status), CourseApi.group("科目", "subject", subjects)));
        });
        r.put("hall/student/findMyClassList", q -> {
            List<Object> all = new ArrayList<>();
            for (Line line : classes(s, students(s, q, false))) {
                Course c = s.courses.get(line.classId);
                if (q.opt("classStatus") != null && !q.opt("classStatus").equals(c.status())) continue;
                all.add(m("classNo", c.id, "season", s.seasonShort(c), "className", c.name, "subject", s.subjects.get(c.subject),
                        "classroom", s.campus(c).name, "attendTime", s.attendTime(c), "classWeekDay", Store.WEEK[c.weekDay],
                        "timeslotName", c.time, "teacherName", s.teacher(c).name, "teacherHeadImgUrl", s.teacherImg(c.teacher),
                        "currentTimes", String.valueOf(c.held()), "totalTimes", String.valueOf(c.lessons)));
            }
            return page(all, q.page(), q.size(10));
        });

        /* ---------------- my activities */
        r.put("hall/activity/experienceList", q -> activities(s, q, "experience"));
        r.put("hall/activity/lectureList", q -> activities(s, q, "lecture"));
        r.put("hall/activity/groupBuyList", q -> {
            Student st = q.student();
            List<Object> all = new ArrayList<>();
            for (JsonElement e : s.seed.getAsJsonObject("activities").getAsJsonArray("groupBuy")) {
                JsonObject a = e.getAsJsonObject();
                if (!a.get("student").getAsString().equals(st.id)) continue;
                Course c = s.courses.get(a.get("class").getAsString());
                all.add(m("courseName", a.get("name").getAsString(), "totalPrice", a.get("price").getAsString(), "attendTime", s.attendTime(c),
                        "classWeekDay", Store.WEEK[c.weekDay], "timeslotName", c.time, "headImgUrl", s.teacherImg(a.get("teacher").getAsString()),
                        "teacherName", s.teachers.get(a.get("teacher").getAsString()).name, "activityUrl", s.url(a.get("url").getAsString()),
                        "groupCount", a.get("groupCount").getAsInt(), "groupNum", a.get("groupNum").getAsInt(), "status", a.get("status").getAsInt()));
            }
            return page(all, q.page(), q.size(10));
        });
    }

    /** Students named by studentIds (or studentId); all of the parent's students when none is named and not required. */
    static List<Student> students(Store s, Req q, boolean required) {
        Store.Parent p = q.parent();
        List<String> ids = q.list("studentIds");
        if ((ids == null || ids.isEmpty()) && q.has("studentId")) ids = List.of(q.str("studentId"));
        if (ids == null || ids.isEmpty()) {
            if (required) throw err(400, "请选择学员");
            return s.studentsOf(p);
        }
        List<Student> out = new ArrayList<>();
        for (String id : ids) {
            Student st = s.students.get(id);
            if (st == null || !st.parentId.equals(p.id)) throw err(403, "学员不存在或不属于当前账号");
            out.add(st);
        }
        return out;
    }

    private static LocalDate date(Req q, String key) {
        try {
            return LocalDate.parse(q.need(key, "缺少日期"), Store.D);
        } catch (DateTimeParseException e) {
            throw err(400, "日期格式不正确");
        }
    }

    /** The paid lines (classes) of the students, one entry per line. */
    static List<Line> classes(Store s, List<Student> who) {
        List<Line> out = new ArrayList<>();
        for (Order o : s.orders.values()) {
            int st = s.status(o);
            if (st != 2 && st != 3 || !who.contains(s.students.get(o.studentId))) continue;
            out.addAll(o.lines);
        }
        return out;
    }

    /** Every lesson the student attends: paid stages of paid orders, moved by class changes and lesson changes. */
    static List<Lesson> schedule(Store s, Student st) {
        List<Lesson> out = new ArrayList<>();
        for (Line line : classes(s, List.of(st))) {
            Shift sh = null;
            for (Shift x : s.shifts) if (x.id.equals(line.shiftId)) sh = x;
            for (Stage stage : line.stages) {
                if (!stage.paid) continue;
                for (int n = stage.from; n <= stage.to; n++) {
                    Course c = s.courses.get(sh != null && n < sh.fromSeq ? sh.originClassId : line.classId);
                    if (n > c.lessons) continue;
                    Lesson l = new Lesson();
                    l.st = st;
                    l.line = line;
                    l.n = n;
                    l.c = c;
                    Adjust a = ChangeApi.activeAdjust(s, line, n);
                    if (a != null) {
                        l.c = s.courses.get(a.targetClassId);
                        l.adjusted = true;
                    }
                    l.date = l.c.date(n);
                    out.add(l);
                }
            }
        }
        return out;
    }

    private static Object activities(Store s, Req q, String kind) {
        Student st = q.student();
        List<Object> all = new ArrayList<>();
        int i = 0;
        for (JsonElement e : s.seed.getAsJsonObject("activities").getAsJsonArray(kind)) {
            JsonObject a = e.getAsJsonObject();
            i++;
            if (!a.get("student").getAsString().equals(st.id)) continue;
            LocalDate day = s.today.plusDays(a.get("days").getAsInt());
            String teacher = a.get("teacher").getAsString();
            boolean over = LocalDateTime.of(day, java.time.LocalTime.parse(a.get("time").getAsString().substring(6))).isBefore(LocalDateTime.now());
            all.add(m("activityName", a.get("name").getAsString(), "activityBannerUrl", s.img(kind + "_" + i),
                    "activityUrl", s.url(a.get("url").getAsString()), "headImgUrl", s.teacherImg(teacher), "teacherName", s.teachers.get(teacher).name,
                    "attendTime", day.format(Store.CN), "classWeekDay", Store.WEEK[day.getDayOfWeek().getValue()],
                    "timeslotName", a.get("time").getAsString(), "coursePrice", a.get("price").getAsString(), "status", over ? "20" : "10",
                    "activityWay", a.get("way").getAsInt(), "whetherShelf", 1));
        }
        return page(all, q.page(), q.size(10));
    }
}
