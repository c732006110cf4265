/* API server stand-in (StubServer), class and lesson changes: running classes, target classes with filters
 * (campus, time, teacher index), the class-change check, confirm info, the change itself and its records; lesson
 * change: lessons of a class, confirm info, the change, its records, detail and cancel. */
package com.jalnelia.stub.server;

import static com.jalnelia.stub.server.StubServer.err;
import static com.jalnelia.stub.server.StubServer.m;
import static com.jalnelia.stub.server.StubServer.page;

import com.jalnelia.stub.server.StubServer.Handler;
import com.jalnelia.stub.server.StubServer.Req;
import com.jalnelia.stub.server.Store.Adjust;
import com.jalnelia.stub.server.Store.Course;
import com.jalnelia.stub.server.Store.Line;
import com.jalnelia.stub.server.Store.Shift;
import com.jalnelia.stub.server.Store.Stage;
import com.jalnelia.stub.server.Store.Student;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class ChangeApi {

    static void register(Map<String, Handler> r, Store s) {
        /* ---------------- running classes and target classes (both changes) */
        r.put("hall/turnClass/findNotEndClassList", q -> {
            Student st = q.student();
            boolean shift = "shift_class".equals(q.str("findFlag"));
            List<Object> all = new ArrayList<>();
            for (Line l : running(s, st)) {
                Course c = s.courses.get(l.classId);
                int left = adjustsLeft(s, l);
                Map<String, Object> vo = s.vo(c);
                vo.put("newOrderId", l.id);
                vo.put("originOrderId", l.id);
                vo.put("leftAdjustTime", String.valueOf(left));
                vo.put("whetherShowAdjustButton", shift ? l.shiftId == null : left > 0);
                all.add(vo);
            }
            return page(all, q.page(), q.size(10));
        });
        r.put("hall/turnClass/findTargetShiftClassList", q -> {
            Student st = q.student();
            Course origin = s.course(q.need("originClassId", "缺少原班级"));
            boolean lesson = "adjustClass".equals(q.str("findFlag"));
            int n = lesson ? seq(q.need("classSequence", "请选择要调的课次")) : 0;
            List<Course> targets = new ArrayList<>();
            for (Course c : s.courses.values()) if (lesson ? lessonTargetRefusal(origin, c, n) == null : shiftTargetRefusal(s, st, origin, c) == null) targets.add(c);
            Map<String, List<Course>> byLetter = new TreeMap<>();
            for (Course c : targets) byLetter.computeIfAbsent(s.teacher(c).letter, k -> new ArrayList<>()).add(c);
            List<Object> list = new ArrayList<>();
            for (Course c : CourseApi.filter(s, q)) {
                if (!targets.contains(c)) continue;
                Map<String, Object> vo = s.vo(c);
                int from = lesson ? n : c.next();
                vo.put("turnInClassSequence", String.valueOf(from));
                vo.put("shiftToClassTime", c.date(Math.min(from, c.lessons)).format(Store.D) + " " + c.time);
                list.add(vo);
            }
            List<Object> teachers = new ArrayList<>();
            Map<String, Object> all = CourseApi.item("", "全部", "teacherId");
            all.put("childrenItems", List.of(CourseApi.item("", "全部老师", "teacherId")));
            teachers.add(all);
            for (Map.Entry<String, List<Course>> e : byLetter.entrySet()) {
                Map<String, Map<String, Object>> items = new LinkedHashMap<>();
                for (Course c : e.getValue()) items.put(c.teacher, CourseApi.item(c.teacher, s.teacher(c).name, "teacherId"));
                Map<String, Object> g = CourseApi.item(e.getKey(), e.getKey(), "teacherId");
                g.put("childrenItems", new ArrayList<>(items.values()));
                teachers.add(g);
            }
            List<Object> configs = CourseApi.filters(s, s.campus(origin).cityId, false);
            configs.add(CourseApi.group("老师", "teacherId", teachers));
            return m("commonPage", m("list", page(list, q.page(), q.size(10))), "configItemVos", configs);
        });

        /* ---------------- class change */
        r.put("hall/turnClass/applyForShiftClass", q -> {
            Student st = q.student();
            Course target = s.course(q.need("classId", "缺少目标班级"));
            Line from = null;
            for (Line l : running(s, st)) if (shiftTargetRefusal(s, st, s.courses.get(l.classId), target) == null) from = l;
            if (from == null) {
                String why = "没有可转入该班级的在读班级";
                for (Line l : running(s, st)) {
                    String w = shiftTargetRefusal(s, st, s.courses.get(l.classId), target);
                    if (w != null && s.courses.get(l.classId).subject.equals(target.subject)) why = w;
                }
                throw err(1080, why);
            }
            return m("sysConfTitle", "转班须知", "sysConfType", "1", "sysConfContent",
                    "1. 转班后，原班级剩余课次将在新班级继续上课；\n2. 每个班级只能转班一次，转班成功后不可撤销；\n3. 转班不影响已购教材与已使用的优惠。");
        });
        r.put("hall/turnClass/findShiftClassConfirmInfo", q -> {
            Student st = q.student();
            Course origin = s.course(q.need("originClassId", "缺少原班级")), target = s.course(q.need("targetClassId", "缺少目标班级"));
            Line l = line(s, st, origin.id, null);
            String why = shiftTargetRefusal(s, st, origin, target);
            if (why != null) throw err(1080, why);
            int remaining = paidLessons(l, origin.next(), origin.lessons), canTurn = paidLessons(l, target.next(), target.lessons);
            Map<String, Object> out = vo(s, origin, "turnOut"), in = vo(s, target, "turnIn");
            in.put("turnInClassSequence", String.valueOf(target.next()));
            return m("whetherLeftClassSequenceNotSame", remaining != canTurn, "canTurnClassSequence", String.valueOf(canTurn),
                    "originAttendClassSequence", String.valueOf(remaining), "studentHeadImgUrl", s.url(st.avatar), "studentId", st.id,
                    "studentName", st.name, "studentNo", st.no, "pxxclassBaseVos", List.of(out, in));
        });
        r.put("hall/turnClass/createShiftClassRecord", q -> {
            Student st = q.student();
            Course target = s.course(q.need("targetClassId", "缺少目标班级"));
            Line l = line(s, st, null, q.need("originOrderId", "缺少原订单"));
            Course origin = s.courses.get(l.classId);
            String why = shiftTargetRefusal(s, st, origin, target);
            if (why != null) throw err(1080, why);
            int remaining = paidLessons(l, origin.next(), origin.lessons), turned = paidLessons(l, target.next(), target.lessons);
            Shift sh = new Shift();
            sh.id = s.id("sh");
            sh.no = "ZB" + LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyyMMdd")) + sh.id.substring(2);
            sh.studentId = st.id;
            sh.lineId = l.id;
            sh.originClassId = origin.id;
            sh.targetClassId = target.id;
            sh.fromSeq = target.next();
            sh.created = LocalDateTime.now();
            s.shifts.add(sh);
            l.classId = target.id;
            l.shiftId = sh.id;
            for (Adjust a : s.adjusts) if (a.lineId.equals(l.id) && a.seq >= sh.fromSeq) a.cancelled = true;
            q.msg = "转班成功";
            return m("memo", "已从" + origin.name + "转入" + target.name + "，第" + sh.fromSeq + "次课起在新班级上课",
                    "notTurnClassSequence", String.valueOf(Math.max(0, remaining - turned)), "originClassId", origin.id, "originClassName", origin.name,
                    "targetClassId", target.id, "targetClassName", target.name, "turnClassSequence", String.valueOf(turned));
        });
        r.put("hall/turnClass/findShiftToClassList", q -> {
            Student st = q.student();
            List<Object> all = new ArrayList<>();
            for (int i = s.shifts.size() - 1; i >= 0; i--) {
                Shift sh = s.shifts.get(i);
                if (!sh.studentId.equals(st.id)) continue;
                Course c = s.courses.get(sh.targetClassId);
                Map<String, Object> vo = vo(s, c, "turnIn");
                vo.put("newOrderId", sh.lineId);
                vo.put("turnInClassSequence", String.valueOf(sh.fromSeq));
                vo.put("shiftToClassTime", sh.created.format(Store.DT));
                all.add(vo);
            }
            return page(all, q.page(), q.size(10));
        });
        r.put("hall/turnClass/findShiftClassInfo", q -> {
            Student st = q.student();
            String lineId = q.need("newOrderId", "缺少订单编号");
            long count = s.shifts.stream().filter(x -> x.studentId.equals(st.id) && x.lineId.equals(lineId)).count();
            for (Shift sh : s.shifts) {
                if (!sh.studentId.equals(st.id) || !sh.lineId.equals(lineId)) continue;
                Map<String, Object> from = vo(s, s.courses.get(sh.originClassId), "originClass"), to = vo(s, s.courses.get(sh.targetClassId), "turnIn");
                from.put("leftClassSequence", String.valueOf(sh.fromSeq - 1));
                from.put("shiftToClassTime", s.orderOf(line(s, st, null, lineId)).created.format(Store.DT));
                to.put("turnInClassSequence", String.valueOf(sh.fromSeq));
                to.put("shiftToClassTime", sh.created.format(Store.DT));
                return m("shiftClassRecordNumber", String.valueOf(count), "shiftClassInfos", List.of(from, to));
            }
            throw err(1084, "转班记录不存在");
        });

        /* ---------------- lesson change */
        r.put("hall/turnClass/adjustCourseDetail", q -> {
            Student st = q.student();
            Line l = line(s, st, q.need("classId", "缺少班级"), q.need("orderId", "缺少订单编号"));
            Course c = s.courses.get(l.classId);
            Store.Campus cp = s.campus(c);
            List<Object> seqs = new ArrayList<>();
            for (int n = 1; n <= c.lessons; n++) {
                int status = activeAdjust(s, l, n) != null ? 1 : paidLessons(l, n, n) == 0 ? 2 : 3;
                seqs.add(m("seqId", c.id + "#" + n, "number", n, "status", status, "expired", c.passed(n), "workDate", c.date(n).format(Store.MD)));
            }
            return m("campusName", cp.name, "campusDetailAddress", cp.address, "season", s.seasonShort(c), "className", c.name,
                    "attendTime", s.attendTime(c), "classWeekDay", Store.WEEK[c.weekDay], "timeslotName", c.time, "teacherName", s.teacher(c).name,
                    "teacherHeadImgUrl", s.teacherImg(c.teacher), "leftAdjustTimes", String.valueOf(adjustsLeft(s, l)), "attendClassSequences", seqs);
        });
        r.put("hall/turnClass/adjustCourseConfirm", q -> {
            Student st = q.student();
            Object[] v = checkAdjust(s, q, st);
            Line l = (Line) v[0];
            Course origin = s.courses.get(l.classId), target = (Course) v[1];
            int n = (Integer) v[2];
            return m("studentHeadImgUrl", s.url(st.avatar), "seqNumber", n, "studentId", st.id, "studentName", st.name, "studentNo", st.no,
                    "leftAdjustTime", adjustsLeft(s, l), "pxxclassBaseVos", List.of(adjustVo(s, null, origin, origin, n, "turnOut"),
                            adjustVo(s, null, origin, target, n, "turnIn")));
        });
        r.put("hall/turnClass/adjustCourse", q -> {
            Student st = q.student();
            Object[] v = checkAdjust(s, q, st);
            Line l = (Line) v[0];
            Course target = (Course) v[1];
            Adjust a = new Adjust();
            a.id = s.id("adj");
            a.studentId = st.id;
            a.lineId = l.id;
            a.originClassId = l.classId;
            a.targetClassId = target.id;
            a.seq = (Integer) v[2];
            a.created = LocalDateTime.now();
            s.adjusts.add(a);
            q.msg = "调课成功";
            return m("id", a.id, "originClassId", a.originClassId, "targetClassId", a.targetClassId, "seqNumber", a.seq,
                    "workDate", target.date(a.seq).format(Store.D));
        });
        r.put("hall/turnClass/adjustCourseHistory", q -> {
            Student st = q.student();
            List<Object> out = new ArrayList<>();
            for (int i = s.adjusts.size() - 1; i >= 0; i--) {
                Adjust a = s.adjusts.get(i);
                if (a.studentId.equals(st.id)) out.add(adjustVo(s, a, s.courses.get(a.originClassId), s.courses.get(a.targetClassId), a.seq, null));
            }
            return out;
        });
        r.put("hall/turnClass/adjustCourseHistoryDetail", q -> {
            Adjust a = adjust(s, q, q.need("adjustCourseHistoryRecordId", "缺少调课记录"));
            return adjustDetail(s, a);
        });
        r.put("hall/turnClass/common/classDetail", q -> {
            Student st = q.student();
            String classId = q.need("id", "缺少班级");
            List<Object> out = new ArrayList<>();
            for (Adjust a : s.adjusts) if (a.studentId.equals(st.id) && (a.originClassId.equals(classId) || a.targetClassId.equals(classId))) out.add(adjustDetail(s, a));
            return out;
        });
        r.put("hall/turnClass/cancelAdjustCourse", q -> {
            Adjust a = adjust(s, q, q.need("id", "缺少调课记录"));
            if (a.cancelled) throw err(1092, "该调课已取消");
            if (s.courses.get(a.targetClassId).passed(a.seq)) throw err(1093, "调课课次已上课，无法取消");
            a.cancelled = true;
            q.msg = "已取消调课";
            return "已取消调课";
        });
    }

    /* ---------------------------------------------------------------- helpers */

    static int seq(String v) {
        try {
            return Integer.parseInt(v.contains("#") ? v.substring(v.indexOf('#') + 1) : v);
        } catch (NumberFormatException e) {
            throw err(400, "课次不正确");
        }
    }

    /** Paid classes of the student that have not ended. */
    static List<Line> running(Store s, Student st) {
        List<Line> out = new ArrayList<>();
        for (Line l : StudyApi.classes(s, List.of(st))) if (!s.courses.get(l.classId).ended()) out.add(l);
        return out;
    }

    /** The student's paid line by class and/or line id. */
    static Line line(Store s, Student st, String classId, String lineId) {
        for (Line l : StudyApi.classes(s, List.of(st))) {
            if ((classId == null || classId.equals(l.classId)) && (lineId == null || lineId.equals(l.id))) return l;
        }
        throw err(1085, "没有找到该班级的报名记录");
    }

    /** Paid lesson numbers of the line in [from, to]. */
    static int paidLessons(Line l, int from, int to) {
        int n = 0;
        for (int i = from; i <= to; i++) for (Stage x : l.stages) if (x.paid && i >= x.from && i <= x.to) n++;
        return n;
    }

    static Adjust activeAdjust(Store s, Line l, int n) {
        for (Adjust a : s.adjusts) if (!a.cancelled && a.lineId.equals(l.id) && a.seq == n) return a;
        return null;
    }

    static int adjustsLeft(Store s, Line l) {
        int used = 0;
        for (Adjust a : s.adjusts) if (!a.cancelled && a.lineId.equals(l.id)) used++;
        return Math.max(0, Store.ADJUST_LIMIT - used);
    }

    /** Why the student can't change from origin to target, or null: same subject, grade and season, open, with places. */
    static String shiftTargetRefusal(Store s, Student st, Course origin, Course target) {
        if (origin.id.equals(target.id)) return "不能转入原班级";
        if (!origin.subject.equals(target.subject) || !origin.grade.equals(target.grade) || !origin.season.equals(target.season)) {
            return "只能转入同年级、同科目、同季度的班级";
        }
        if (target.closed || target.ended()) return "目标班级不可转入";
        if (s.leftPlaces(target) <= 0) return "目标班级名额已满";
        if (s.lineOf(st, target.id) != null) return "您已报名目标班级";
        Line l = s.lineOf(st, origin.id);
        if (l != null && l.shiftId != null) return "该班级已转过班，不能再次转班";
        if (origin.ended()) return "原班级已结课";
        return null;
    }

    /** Why lesson n can't be taken in target instead, or null: same subject and grade, lesson n still to come. */
    static String lessonTargetRefusal(Course origin, Course target, int n) {
        if (origin.id.equals(target.id)) return "不能调入原班级";
        if (!origin.subject.equals(target.subject) || !origin.grade.equals(target.grade)) return "只能调入同年级、同科目的班级";
        if (target.closed || n > target.lessons || target.passed(n)) return "目标班级的该课次已上课";
        return null;
    }

    /** Validates a lesson change request: returns {line, target course, lesson number}. */
    private static Object[] checkAdjust(Store s, Req q, Student st) {
        Line l = q.has("originOrderId") ? line(s, st, null, q.str("originOrderId")) : line(s, st, q.need("curClassId", "缺少原班级"), null);
        Course origin = s.courses.get(l.classId);
        Course target = s.course(q.need("targetClassId", "请选择目标班级"));
        int n = seq(q.need("classSequence", "请选择要调的课次"));
        if (n < 1 || n > origin.lessons) throw err(400, "课次不正确");
        if (origin.passed(n)) throw err(1090, "该课次已完课");
        if (paidLessons(l, n, n) == 0) throw err(1090, "该课次未购买");
        if (activeAdjust(s, l, n) != null) throw err(1090, "该课次已调课");
        if (adjustsLeft(s, l) <= 0) throw err(1091, "本班调课次数已用完");
        String why = lessonTargetRefusal(origin, target, n);
        if (why != null) throw err(1090, why);
        return new Object[]{l, target, n};
    }

    private static Adjust adjust(Store s, Req q, String id) {
        List<Student> mine = s.studentsOf(q.parent());
        for (Adjust a : s.adjusts) if (a.id.equals(id) && mine.contains(s.students.get(a.studentId))) return a;
        throw err(1094, "调课记录不存在");
    }

    private static Map<String, Object> vo(Store s, Course c, String status) {
        Map<String, Object> vo = s.vo(c);
        vo.put("classStatus", status);
        return vo;
    }

    /** 0 changed, 1 attended in the target class, 3 cancelled. */
    static int adjustStatus(Store s, Adjust a) {
        return a.cancelled ? 3 : s.courses.get(a.targetClassId).passed(a.seq) ? 1 : 0;
    }

    /** ResponseChangeCourseRecordData-shaped row for lesson n of class c (a = null before the change is made). */
    private static Map<String, Object> adjustVo(Store s, Adjust a, Course origin, Course c, int n, String status) {
        Store.Campus cp = s.campus(c);
        return m("id", a == null ? "" : a.id, "classId", origin.id, "targetClassId", c.id, "classStatus", status == null ? c.status() : status,
                "updateDate", a == null ? Store.now() : a.created.format(Store.DT), "seqNumber", n, "adjustStatus", a == null ? 0 : adjustStatus(s, a),
                "campusName", cp.name, "campusDetailAddress", cp.address, "season", s.seasonShort(c), "className", c.name,
                "attendTime", c.date(n).format(Store.D), "classWeekDay", Store.WEEK[c.weekDay], "timeslotName", c.time,
                "teacherName", s.teacher(c).name, "teacherHeadImgUrl", s.teacherImg(c.teacher));
    }

    private static Map<String, Object> adjustDetail(Store s, Adjust a) {
        Course o = s.courses.get(a.originClassId), t = s.courses.get(a.targetClassId);
        Map<String, Object> from = s.vo(o), to = s.vo(t);
        from.put("shiftToClassTime", o.date(a.seq).format(Store.D) + " " + o.time);
        to.put("shiftToClassTime", t.date(a.seq).format(Store.D) + " " + t.time);
        return m("adjustStatus", adjustStatus(s, a), "date", a.created.format(Store.DT), "originClassInfo", from, "seqNumber", a.seq,
                "targetClassInfo", to);
    }
}
