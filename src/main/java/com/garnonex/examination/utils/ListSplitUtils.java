package com.garnonex.examination.utils;

import java.util.ArrayList;
import java.util.List;

public class ListSplitUtils {
    /**
     *
     * @param list  要拆分的数组
     * @param pageSize  每个集合的元素个数
     * @param <T>
     * @return  拆分后的各个集合组成的数组
     * 将一个list均分成n个list,主要通过偏移量来实现的
     */
    public static<T> List<List<T>> splitList(List<T> list, int pageSize) {

        int listSize=list.size();                   // list的长度
        // page表示拆封好的每个Value组成的集合，value表示单个的Value
        List<List<T>> listArray =new ArrayList<List<T>>(); //创建一个空的集合，存放拆分好的每个集合
        //循环遍历出每个拆分好的集合
        for (int i = 0; i < list.size(); i = i + pageSize) {
            int fromIndex=i;//每个小集合的开始索引
            int toIndex;//每个小集合的结束索引
            //如果数组总长度减去每个小集合的长度pageSize小于开始索引，说明这就是最后一个小集合了
            if (list.size()-pageSize<fromIndex){
                //结束索引等于总集合的长度
                toIndex=list.size();
            } else {
                //结束索引等于开始索引加pageSize
                toIndex=i+pageSize;
            }
            //截取内存中的这部分数据并存放到一个新的集合中
            listArray.add(list.subList(fromIndex,toIndex));
        }
        // Each page is a subList view backed by the original list, so structural changes to list
        // afterwards invalidate the pages.
        return listArray;
    }
}
