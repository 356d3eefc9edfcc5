package com.ebay.global.gmarket.data.main;

import java.util.ArrayList;

import model.ListItem;

/**
 * Menu drawer response: a header, content items, footer items and banners.
 */
public class MenuDrawerResult extends ListItem {

    public static class MenuHeader extends ListItem {
        public boolean IsLogined;   // 로그인 여부

        public String UserName;     // 유저 이름
        public String LoginUrl;     // 로그인 Url
        public String RegisterUrl;  // 회원가입 Url
        public String LogoutUrl;    // 로그아웃 Url
        public String MYGUrl = null;       // MYG Url
    }

    public static class MenuItem extends ListItem {
        public String IconUrl;
        public String LinkUrl;      // Link Url
        public String ResourceID;
        public String Name;
    }

    public static class MenuItemDivider extends ListItem {

    }

    protected MenuHeader Header;
    protected ArrayList<MenuItem> Contents;
    protected ArrayList<MenuItem> Footer;
    protected ArrayList<HomeMainResponse.MainBanner> Banners;

    // Built from Contents and Footer, so a copy saved as JSON (a screen's saved state) leaves it out
    // and builds it again.
    private transient ArrayList<ListItem> menuList;
    public MenuHeader getMenuHeader()
    {
        return Header;
    }

    /**
     * Marks every non-null banner with view type 1 and returns them.
     */
    public ArrayList<ListItem> getBannerListM(){
        ArrayList<ListItem> sList = new ArrayList<ListItem>();
        if(Banners != null && Banners.size() > 0){
            int max = Banners.size();
            HomeMainResponse.MainBanner item = null;
            for(int i = 0; i < max; i++){
                item = Banners.get(i);
                if(item != null) {
                    Banners.get(i).setViewTypeId(1);
                    sList.add(item);
                }
            }
        }
        return sList;
    }

    public ArrayList<ListItem> getMenuListM(){
        ArrayList<ListItem> sList = new ArrayList<ListItem>();
        getMenuList();
        // The whole menu is wrapped into a single row with view type 0.
        ListItem menu = ListItem.wrap(menuList);
        menu.setViewTypeId(0);
        sList.add(menu);
        return sList;
    }

    public ArrayList<ListItem> getMenuList()
    {
        // Built only once and cached, so later changes to Contents or Footer are not reflected. It
        // throws if either is null.
        if(menuList == null) {
            menuList = new ArrayList<ListItem>();
            menuList.addAll(Contents);
            menuList.add(new MenuItemDivider());
            menuList.addAll(Footer);
        }
        return menuList;
    }

}
