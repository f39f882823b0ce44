/*
 * Gateway stand-in, CATALOG family: the service trees the menus fetch, the government services,
 * denominations, provider and package lists, fee lookups, places, banks and the other lists the
 * screens show. The data is the seed's "trees" and "lists"; the answers are built from it, and
 * the items that are bought later (packages, vouchers) get their prices registered from here.
 */
package gateway;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;

import static gateway.Gateway.Auth.TOKEN;
import static gateway.Gateway.Auth.TOKEN_IN_BODY;
import static gateway.Gateway.obj;
import static gateway.Gateway.ok;
import static gateway.Gateway.put;

import gateway.Gateway.Fail;
import gateway.Store.Txn;

final class CatalogRoutes {
    private CatalogRoutes() { }

    static void register(Gateway g) {
        Store st = g.store;
        JsonObject lists = st.seed.getAsJsonObject("lists");
        registerPrices(st, lists);

        g.route("GET", "services/categories/{Id}", TOKEN_IN_BODY, r -> {
            String id = r.get("Id");
            JsonObject node = null;
            for (Map.Entry<String, JsonElement> t : st.seed.getAsJsonObject("trees").entrySet()) {
                node = find(t.getValue().getAsJsonObject(), id);
                if (node != null) break;
            }
            JsonObject list = node == null ? obj("ID", Views.intOr(id, 0), "Name", "", "ParentID", 0, "LastNode", false, "ProviderID", 0,
                    "Services", new JsonArray(), "ServiceCategory", new JsonArray()) : node(node, 0);
            return put(ok(node == null ? "لا توجد خدمات" : "تم"), "ServiceListVersion", "0", "ServiceList", list);
        });
        g.route("GET", "governorateservices/categories", TOKEN, r -> list(lists, "governorateservices"));
        g.route("GET", "ReturnSubServices", TOKEN, r -> keyed(lists, "ReturnSubServices", r.get("ServiceId")));
        g.route("GET", "services/{serviceId}/Denomination", TOKEN, r -> keyed(lists, "Denomination", r.get("serviceId")));
        g.route("GET", "ReturnVoucher", TOKEN, r -> keyed(lists, "ReturnVoucher", r.get("Provider_Num")));
        g.route("POST", "TopupInq/DenominationCategory", TOKEN, r -> keyed(lists, "TopupInq", r.get("Provider")));
        g.route("GET", "ReturnServicesElectricity", TOKEN, r -> list(lists, "ReturnServicesElectricity"));
        g.route("GET", "ReturnServicesWater", TOKEN, r -> list(lists, "ReturnServicesWater"));
        g.route("GET", "ReturnServicesuniversity", TOKEN, r -> list(lists, "ReturnServicesuniversity"));
        g.route("GET", "ReturnServicesDonations", TOKEN, r -> r.get("ProviderID") == null
                ? list(lists, "ReturnServicesDonations") : keyed(lists, "DonationServices", r.get("ProviderID")));
        g.route("GET", "ReturnPlace", TOKEN, r -> list(lists, "ReturnPlace"));
        g.route("GET", "ReturnPlace/GetCity", TOKEN, r -> keyed(lists, "GetCity", r.get("place")));
        g.route("GET", "ReturnBanks", TOKEN, r -> list(lists, "ReturnBanks"));
        g.route("GET", "PointsCategorie", TOKEN, r -> list(lists, "PointsCategorie"));
        g.route("GET", "ReturnSubscriptionChannels", TOKEN, r -> r.get("service_id") == null
                ? list(lists, "ReturnSubscriptionChannels") : keyed(lists, "ChannelBouquets", r.get("service_id")));
        g.route("GET", "TedataExtraQuota/List", TOKEN, r -> list(lists, "TedataExtraQuota"));
        // These shops list a package's value after fees ("قيمه الفاتوره بعد الرسوم"): its price and the shop's fee.
        for (String shop : new String[]{"Microsoft", "Sony", "Spotify"})
            g.route("GET", shop + "/GetPackages", TOKEN, r -> {
                JsonObject o = list(lists, shop);
                for (JsonElement p : o.getAsJsonArray("Packages")) {
                    BigDecimal price = Store.money(Gateway.str(p.getAsJsonObject(), "EGPPrice"));
                    put(p.getAsJsonObject(), "EGPPrice", price.add(st.fee(BillRoutes.legacyService(st, shop), price)).toPlainString());
                }
                return o;
            });
        g.route("GET", "ITunes", TOKEN, r -> list(lists, "ITunes"));
        g.route("GET", "CashU", TOKEN, r -> {
            if (r.get("DenominationId") == null) return list(lists, "CashU");
            BigDecimal price = st.price("cashu:" + r.get("DenominationId"));
            if (price == null) throw new Fail("404", "الفئة غير موجودة");
            return put(ok("تم"), "EGPPrice", price);
        });
        g.route("POST", "OneCard/GetCategory", TOKEN, r -> put(list(lists, "OneCardCategories"), "RequestId", "0"));
        g.route("POST", "OneCard/GetProductCategory", TOKEN, r -> put(keyed(lists, "OneCardProducts", r.get("CategoryID")), "RequestId", "0"));
        g.route("GET", "ServicesFees/GetServicesFees", TOKEN, r -> {
            BigDecimal amount = r.needMoney("Amount"), fee = st.fee(r.need("الخدمة", "ServId"), amount);
            return put(ok("تم حساب الرسوم"), "Amount", amount, "Fees", fee, "TotalAmount", amount.add(fee));
        });
        g.route("GET", "ReturnServicesByID/GetServicesByID", TOKEN, r -> {
            Map<String, String> seen = new LinkedHashMap<>();
            for (Txn t : st.find(r.session, t -> t.kind.equals("BILL"))) seen.putIfAbsent(t.serviceId, t.serviceName);
            if (seen.isEmpty()) throw new Fail("404", "لا توجد خدمات مسددة");
            JsonArray a = new JsonArray();
            seen.forEach((id, name) -> a.add(obj("ID", id, "Name", name)));
            return put(ok("تم"), "Services", a);
        });
    }

    /** Items bought later are priced by the catalog, not by the request. */
    private static void registerPrices(Store st, JsonObject lists) {
        for (String kind : new String[]{"Electricity", "Water"})
            for (JsonElement e : lists.getAsJsonObject("ReturnServices" + kind).getAsJsonArray("Services")) {
                JsonObject c = e.getAsJsonObject();
                st.name(Gateway.str(c, "Service_ID"), Gateway.str(c, "Name"));
                st.name("card:" + Gateway.str(c, "Biller_Id"), "كارت " + Gateway.str(c, "Name"));
            }
        for (JsonElement e : lists.getAsJsonObject("governorateservices").getAsJsonArray("GovernorateServices"))
            for (JsonElement s : e.getAsJsonObject().getAsJsonArray("Service"))
                st.name(Gateway.str(s.getAsJsonObject(), "BillerID"), Gateway.str(s.getAsJsonObject(), "ServiceName"));
        for (JsonElement p : lists.getAsJsonObject("TedataExtraQuota").getAsJsonArray("Packages"))
            st.price("quota:" + Gateway.str(p.getAsJsonObject(), "PackageId"), Store.money(Gateway.str(p.getAsJsonObject(), "Price")), null);
        for (String shop : new String[]{"Microsoft", "Sony", "Spotify", "ITunes"})
            for (JsonElement p : lists.getAsJsonObject(shop).getAsJsonArray("Packages"))
                st.price("code:" + Gateway.str(p.getAsJsonObject(), "ProductCode"), Store.money(Gateway.str(p.getAsJsonObject(), "EGPPrice")), null);
        for (JsonElement p : lists.getAsJsonObject("CashU").getAsJsonArray("CashUPackage"))
            st.price("cashu:" + Gateway.str(p.getAsJsonObject(), "DenominationId"), Store.money(Gateway.str(p.getAsJsonObject(), "EGPPrice")), null);
        for (Map.Entry<String, JsonElement> v : lists.getAsJsonObject("ReturnVoucher").entrySet())
            for (JsonElement p : v.getValue().getAsJsonObject().getAsJsonArray("Services"))
                st.price("evoucher:" + Gateway.str(p.getAsJsonObject(), "Service_ID"), Store.money(Gateway.str(p.getAsJsonObject(), "Value_money")),
                        Gateway.str(p.getAsJsonObject(), "Name"));
        for (Map.Entry<String, JsonElement> v : lists.getAsJsonObject("OneCardProducts").entrySet())
            for (JsonElement p : v.getValue().getAsJsonObject().getAsJsonArray("products_all"))
                st.price("onecard:" + Gateway.str(p.getAsJsonObject(), "productCode"), Store.money(Gateway.str(p.getAsJsonObject(), "posPrice")), null);
    }

    /** A seed list answered with Code 200. */
    static JsonObject list(JsonObject lists, String name) {
        JsonObject o = ok("تم");
        for (Map.Entry<String, JsonElement> e : lists.getAsJsonObject(name).entrySet()) o.add(e.getKey(), e.getValue().deepCopy());
        return o;
    }

    /** A seed list chosen by a request parameter; an unknown key answers the list's empty form. */
    static JsonObject keyed(JsonObject lists, String name, String key) {
        JsonObject all = lists.getAsJsonObject(name);
        JsonObject o = ok("تم");
        JsonObject chosen = key != null && all.has(key) ? all.getAsJsonObject(key) : null;
        if (chosen == null) {
            JsonObject first = all.entrySet().iterator().next().getValue().getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : first.entrySet()) o.add(e.getKey(), new JsonArray());
            return put(o, "Message", "لا توجد بيانات");
        }
        for (Map.Entry<String, JsonElement> e : chosen.entrySet()) o.add(e.getKey(), e.getValue().deepCopy());
        return o;
    }

    private static JsonObject find(JsonObject node, String id) {
        if (String.valueOf(nodeId(node)).equals(id)) return node;
        if (node.has("children"))
            for (JsonElement c : node.getAsJsonArray("children")) {
                JsonObject f = find(c.getAsJsonObject(), id);
                if (f != null) return f;
            }
        return null;
    }

    /** A node's ID; a leaf without one takes 100000 + its service id. */
    private static int nodeId(JsonObject n) {
        return n.has("id") ? n.get("id").getAsInt() : 100000 + n.get("service").getAsInt();
    }

    /** A seed tree node as ServiceListRs: LastNode when it has no children, Services from "service". */
    private static JsonObject node(JsonObject n, int parent) {
        int id = nodeId(n);
        JsonArray children = new JsonArray();
        if (n.has("children")) for (JsonElement c : n.getAsJsonArray("children")) children.add(node(c.getAsJsonObject(), id));
        JsonArray services = new JsonArray();
        if (n.has("service")) {
            String value = n.has("price") ? Gateway.str(n, "price") : n.has("value") ? Gateway.str(n, "value") : "0";
            services.add(obj("ServiceID", n.get("service").getAsInt(), "BillerID", n.has("biller") ? n.get("biller").getAsInt() : n.get("service").getAsInt(),
                    "Value", value));
        }
        return obj("ID", id, "Name", Gateway.str(n, "name"), "ParentID", parent, "LastNode", children.size() == 0,
                "ProviderID", n.has("provider") ? n.get("provider").getAsInt() : 0, "Services", services, "ServiceCategory", children);
    }
}
