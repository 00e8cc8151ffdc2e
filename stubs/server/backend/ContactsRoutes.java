package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import static backend.Store.str;

/**
 * Organisation contacts and chat groups: the org tree ("orgs", with
 * parentId), who belongs to which org with which job (lmpRole) and rights (orgRole creator/admin/
 * member) in "orgMembers", and one chat group per org in "chatGroups". A user's rights in an org
 * are those of the nearest org above it (or itself) that they belong to.
 */
final class ContactsRoutes {

    private static final Pattern PHONE = Pattern.compile("^0?(13|14|15|17|18)[0-9]{9}$");
    private static final List<String> JOBS = List.of("master", "driver", "engineer", "helper");

    private ContactsRoutes() {
    }

    static void register(Backend b) {
        // The caller's orgs as trees: each top org they belong to, with sub-orgs, members, chat group.
        b.route("POST", "/api/userGateway/contactList", r -> {
            String me = b.userOf(r);
            JsonArray out = new JsonArray();
            for (JsonObject m : b.store.where("orgMembers", Map.of("userId", me))) {
                JsonObject org = org(b, str(m, "orgId"));
                if (identity(b, str(org, "parentId"), me) == null) {
                    out.add(node(b, org, me, 0));
                }
            }
            return out;
        });

        b.route("GET", "/api/orgGateway/getCurrentOrgMember", r ->
                requireIdentity(b, str(org(b, r.require("orgId")), "uuid"), b.userOf(r)));

        b.route("POST", "/api/orgGateway/loadSelfOrgUsers", r -> {
            String orgId = str(org(b, r.require("orgId")), "uuid");
            requireIdentity(b, orgId, b.userOf(r));
            return members(b, orgId);
        });

        // The member's card and the viewer's own rights in that org.
        b.route("POST", "/api/orgGateway/getOrgMemberDetail", r -> {
            JsonObject org = org(b, r.require("orgId"));
            String viewerRole = requireIdentity(b, str(org, "uuid"), b.userOf(r));
            JsonObject member = memberView(b, membership(b, str(org, "uuid"), r.require("userId")));
            // The member's vehicles: those of this org that they drive.
            JsonArray vehicles = new JsonArray();
            for (JsonObject v : b.store.where("vehicles", Map.of("orgId", str(org, "uuid"), "mainUserId", str(member, "uuid")))) {
                JsonObject vehicle = new JsonObject();
                vehicle.addProperty("uuid", str(v, "vehicleId"));
                vehicle.addProperty("licensePlate", str(v, "licensePlate"));
                vehicles.add(vehicle);
            }
            member.add("vehicleList", vehicles);
            JsonObject card = new JsonObject();
            card.addProperty("orgName", str(org, "name"));
            card.addProperty("orgRole", viewerRole);
            card.add("orgUser", member);
            return card;
        });

        b.route("POST", "/api/orgGateway/updateMember", r -> {
            JsonObject m = editable(b, r, r.require("orgId"), r.require("userId"));
            String orgRole = r.require("orgRole");
            if (!orgRole.equals("admin") && !orgRole.equals("member")) {
                throw new Backend.ApiError("90008", "权限只能是管理员或普通成员");
            }
            if ("creator".equals(str(m, "orgRole"))) {
                throw new Backend.ApiError("90008", "不能更改创建者的权限");
            }
            m.addProperty("orgRole", orgRole);
            if (r.get("lmpRole") != null && JOBS.contains(r.get("lmpRole"))) {
                m.addProperty("lmpRole", r.get("lmpRole"));
            }
            return "修改成功";
        });

        b.route("POST", "/api/orgGateway/removeOrgMember", r -> {
            JsonObject m = editable(b, r, r.require("orgId"), r.require("userId"));
            if (str(m, "userId").equals(b.userOf(r))) {
                throw new Backend.ApiError("90008", "不能删除自己");
            }
            if ("creator".equals(str(m, "orgRole"))) {
                throw new Backend.ApiError("90008", "不能删除组织创建者");
            }
            b.store.all("orgMembers").remove(m);
            return "删除成功";
        });

        // The whole company of the org: its top org and every org below, top first.
        b.route("GET", "/api/orgGateway/getBranchOrgList", r -> {
            JsonObject top = org(b, r.require("orgId"));
            while (!str(top, "parentId").isEmpty()) {
                top = org(b, str(top, "parentId"));
            }
            requireIdentity(b, str(top, "uuid"), b.userOf(r));
            JsonArray out = new JsonArray();
            branch(b, top, out);
            return out;
        });

        // Adds a registered user to an org, or with fromOrgId moves a member from one org to another.
        b.route("POST", "/api/orgGateway/adapMember", r -> {
            String phone = r.require("phone");
            if (!PHONE.matcher(phone).matches()) {
                throw new Backend.ApiError("90008", "手机号格式不正确");
            }
            String lmpRole = r.require("lmpRole");
            String orgRole = r.require("orgRole");
            if (!JOBS.contains(lmpRole)) {
                throw new Backend.ApiError("90008", "成员职位不正确");
            }
            JsonObject to = org(b, r.require("toOrgId"));
            String me = b.userOf(r);
            String myRole = requireIdentity(b, str(to, "uuid"), me);
            if (myRole.equals("member")) {
                throw new Backend.ApiError("90008", "您没有添加成员的权限");
            }
            JsonObject user = b.store.find("users", "phone", phone);
            if (user == null) {
                throw new Backend.ApiError("100", "该用户不存在");
            }
            String userId = str(user, "uuid");
            if (memberOf(b, str(to, "uuid"), userId) != null) {
                throw new Backend.ApiError("20009", "抱歉，用户已经存在当前群组中");
            }
            if (r.get("fromOrgId") != null) {
                // A move keeps the member's rights; the creator stays where the org is.
                JsonObject from = editable(b, r, r.get("fromOrgId"), userId);
                if ("creator".equals(str(from, "orgRole"))) {
                    throw new Backend.ApiError("90008", "不能移动组织创建者");
                }
                orgRole = str(from, "orgRole");
                b.store.all("orgMembers").remove(from);
            } else if (!orgRole.equals("member") && !(orgRole.equals("admin") && myRole.equals("creator"))) {
                throw new Backend.ApiError("90008", "您不能设置该权限");
            }
            JsonObject m = new JsonObject();
            m.addProperty("orgId", str(to, "uuid"));
            m.addProperty("userId", userId);
            m.addProperty("lmpRole", lmpRole);
            m.addProperty("orgRole", orgRole);
            b.store.add("orgMembers", m);
            return "操作成功";
        });

        b.route("POST", "/api/userGateway/loadUserNameByPhone", r -> {
            JsonObject user = b.store.find("users", "phone", r.require("phone"));
            if (user == null) {
                throw new Backend.ApiError("100", "该用户不存在");
            }
            return str(user, "name");
        });

        // Members of an org's chat group (groupId is the group's uuid): the org's members.
        b.route("POST", "/api/chatGateway/allMemInGroupChat", r -> {
            JsonObject group = b.store.find("chatGroups", "uuid", r.require("groupId"));
            if (group == null) {
                throw new Backend.ApiError("90008", "群组不存在");
            }
            requireIdentity(b, str(group, "orgId"), b.userOf(r));
            JsonArray out = new JsonArray();
            for (JsonElement e : members(b, str(group, "orgId"))) {
                JsonObject info = new JsonObject();
                info.addProperty("name", str(e.getAsJsonObject(), "name"));
                info.addProperty("phone", str(e.getAsJsonObject(), "phone"));
                out.add(info);
            }
            return out;
        });
    }

    /** One org as the app's ContactsBean, with everything below it. */
    private static JsonObject node(Backend b, JsonObject org, String me, int depth) {
        String orgId = str(org, "uuid");
        JsonObject n = new JsonObject();
        n.addProperty("uuid", orgId);
        n.addProperty("srcOrgId", orgId);
        n.addProperty("pidOrgId", str(org, "parentId"));
        n.addProperty("orgName", str(org, "name"));
        n.addProperty("orgPicPath", "");
        n.addProperty("depth", depth);
        n.addProperty("identity", identity(b, orgId, me));
        JsonObject own = memberOf(b, orgId, me);
        n.addProperty("role", own == null ? null : str(own, "lmpRole"));
        for (JsonObject m : b.store.where("orgMembers", Map.of("orgId", orgId, "orgRole", "creator"))) {
            n.addProperty("creatorUserId", str(m, "userId"));
        }
        JsonObject group = b.store.find("chatGroups", "orgId", orgId);
        if (group != null) {
            n.addProperty("emGroupId", str(group, "emGroupId"));
            n.addProperty("groupId", str(group, "uuid"));
            n.add("chatGroup", group.deepCopy());
        }
        JsonArray children = new JsonArray();
        for (JsonObject child : b.store.where("orgs", Map.of("parentId", orgId))) {
            children.add(node(b, child, me, depth + 1));
        }
        n.add("childrenOrg", children);
        n.add("orgUserList", members(b, orgId));
        return n;
    }

    private static void branch(Backend b, JsonObject org, JsonArray out) {
        JsonObject o = new JsonObject();
        o.addProperty("uuid", str(org, "uuid"));
        o.addProperty("orgName", str(org, "name"));
        o.addProperty("pidOrgId", str(org, "parentId"));
        o.addProperty("srcOrgId", str(org, "uuid"));
        out.add(o);
        for (JsonObject child : b.store.where("orgs", Map.of("parentId", str(org, "uuid")))) {
            branch(b, child, out);
        }
    }

    /** The org's own members as the app's OrgUserListBean. */
    private static JsonArray members(Backend b, String orgId) {
        JsonArray out = new JsonArray();
        for (JsonObject m : b.store.where("orgMembers", Map.of("orgId", orgId))) {
            out.add(memberView(b, m));
        }
        return out;
    }

    private static JsonObject memberView(Backend b, JsonObject m) {
        JsonObject user = b.store.find("users", "uuid", str(m, "userId"));
        JsonObject out = new JsonObject();
        out.addProperty("uuid", str(m, "userId"));
        out.addProperty("orgId", str(m, "orgId"));
        out.addProperty("name", str(user, "name"));
        out.addProperty("phone", str(user, "phone"));
        out.addProperty("headPicPath", str(user, "headPicPath"));
        out.addProperty("emUserName", str(user, "emUserName"));
        out.addProperty("lmpRole", str(m, "lmpRole"));
        out.addProperty("orgRole", str(m, "orgRole"));
        return out;
    }

    /**
     * The membership the caller may edit: the viewer is creator, or admin and the member is not
     * the creator.
     */
    private static JsonObject editable(Backend b, Backend.Request r, String orgId, String userId) throws Backend.ApiError {
        String viewer = requireIdentity(b, str(org(b, orgId), "uuid"), b.userOf(r));
        JsonObject m = membership(b, orgId, userId);
        if (!viewer.equals("creator") && !(viewer.equals("admin") && !"creator".equals(str(m, "orgRole")))) {
            throw new Backend.ApiError("90008", "您没有操作该成员的权限");
        }
        return m;
    }

    private static JsonObject membership(Backend b, String orgId, String userId) throws Backend.ApiError {
        JsonObject m = memberOf(b, orgId, userId);
        if (m == null) {
            throw new Backend.ApiError("90008", "该用户不是本组织成员");
        }
        return m;
    }

    private static JsonObject memberOf(Backend b, String orgId, String userId) {
        List<JsonObject> found = b.store.where("orgMembers", Map.of("orgId", orgId, "userId", userId));
        return found.isEmpty() ? null : found.get(0);
    }

    /** The user's rights in the org: from the nearest org at or above it that they belong to. */
    private static String identity(Backend b, String orgId, String userId) {
        while (orgId != null && !orgId.isEmpty()) {
            JsonObject m = memberOf(b, orgId, userId);
            if (m != null) {
                return str(m, "orgRole");
            }
            JsonObject org = b.store.find("orgs", "uuid", orgId);
            orgId = org == null ? null : str(org, "parentId");
        }
        return null;
    }

    private static String requireIdentity(Backend b, String orgId, String userId) throws Backend.ApiError {
        String identity = identity(b, orgId, userId);
        if (identity == null) {
            throw new Backend.ApiError("90008", "您不是该组织成员");
        }
        return identity;
    }

    private static JsonObject org(Backend b, String orgId) throws Backend.ApiError {
        JsonObject org = b.store.find("orgs", "uuid", orgId);
        if (org == null) {
            throw new Backend.ApiError("90008", "组织不存在");
        }
        return org;
    }
}
