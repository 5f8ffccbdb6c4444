/* Stand-in for the PLM web client: the Home location (its tiles and the tiles pinned to it), the
   Pin command of every location's primary toolbar, and the global search of the global header
   with its Search location.

   Tiles (convention; no edit here needed to add one):
   - Home shows one tile per registered location that declares `tile: true` (caption = its title)
     or `tile: 'Caption'`, in the order the locations were registered. A tile opens its location.
       <div id="tiles"><div class="tile" title="Results" data-loc="Results">
         <span class="tile-caption">Results</span></div>...</div>
   - Pinned tiles follow in <div id="pinnedTiles">, class "tile pinned-tile", title = the pinned
     title, caption = that title in upper case. They are kept per user in the browser's
     localStorage, so they stay after signing in again (the real client keeps them on its server).
   - The primary toolbar's group command "Pin" (sub-commands "Pin to Home", "Unpin from Home")
     pins the current location (any but Home), or the location's selected object when the
     location declares pin(): pin() returns { title: 'Bracket', id: '000101' } or null for none.
     A pinned object's tile calls the location's open(id), which shows that object (it calls go or
     render itself); without open(id) the tile opens the location.

   Global search (inside the global header): category and owner links, a text box and a Search
   button; it searches DATA.objects (name or ID containing the text, '*' for any text; the chosen
   category = type, owner = user) and shows the Search location: a bread crumb
   "<N|No> result(s) for <text>..." and the hits of the selected tab (All or a status). */
var PINS_KEY = 'plm-stand-in-pins-';
var gs = { typed: '', category: 'All', owner: 'Anyone', list: '', last: null };

/* ---- Tiles ---- */

function pins() {
  return JSON.parse(localStorage.getItem(PINS_KEY + state.user.id) || '[]');
}

function savePins(list) {
  localStorage.setItem(PINS_KEY + state.user.id, JSON.stringify(list));
}

function tileHtml(title, caption, cls, attrs) {
  return '<div class="' + cls + '" title="' + esc(title) + '" ' + attrs + '>' +
    '<span class="tile-caption">' + esc(caption) + '</span></div>';
}

function homeBody() {
  var html = '<div id="tiles">';
  Object.keys(LOCATIONS).forEach(function (name) {
    var loc = LOCATIONS[name];
    if (name === 'Home' || !loc.tile) return;
    var caption = loc.tile === true ? loc.title : loc.tile;
    html += tileHtml(caption, caption, 'tile', 'data-loc="' + esc(name) + '" onclick="go(this.dataset.loc)"');
  });
  html += '</div><div id="pinnedTiles">';
  pins().forEach(function (pin, i) {
    html += tileHtml(pin.title, pin.title.toUpperCase(), 'tile pinned-tile', 'onclick="openPinned(' + i + ')"');
  });
  return html + '</div>';
}

function openPinned(i) {
  var pin = pins()[i];
  var loc = LOCATIONS[pin.location];
  if (!loc) return;
  if (pin.id && loc.open) {
    loc.open(pin.id);
  } else {
    go(pin.location);
  }
}

/* ---- Pin command ---- */

// What Pin acts on here: the selected object of the location, else the location; none on Home.
function pinTarget() {
  if (!state.location || state.location === 'Home') return null;
  var loc = LOCATIONS[state.location] || {};
  var obj = loc.pin ? loc.pin() : null;
  return obj ? { title: obj.title, location: state.location, id: obj.id } :
    { title: loc.title, location: state.location };
}

function pinIndex(target) {
  var list = pins();
  for (var i = 0; i < list.length; i++) {
    if (list[i].location === target.location && (list[i].id || '') === (target.id || '')) return i;
  }
  return -1;
}

function pinToHome(target) {
  savePins(pins().concat([target]));
  notify("'" + target.title + "' was pinned to Home.");
}

function unpinFromHome(target) {
  var list = pins();
  list.splice(pinIndex(target), 1);
  savePins(list);
  notify("'" + target.title + "' was unpinned from Home.");
}

COMMON_COMMANDS.push(function () {
  var target = pinTarget();
  var pinned = target !== null && pinIndex(target) >= 0;
  return { title: 'Pin', disabled: !target, group: [
    { title: 'Pin to Home', disabled: !target || pinned, run: function () { pinToHome(target); } },
    { title: 'Unpin from Home', disabled: !pinned, run: function () { unpinFromHome(target); } }
  ] };
});

LOCATIONS.Home.body = homeBody;

/* ---- Global search ---- */

function searchOptions(list) {
  if (list === 'category') {
    var types = ['All'];
    DATA.objects.forEach(function (o) { if (types.indexOf(o.type) < 0) types.push(o.type); });
    return types;
  }
  return ['Anyone'].concat(DATA.users.map(function (u) { return u.name; }));
}

function globalSearchHtml() {
  var html = '<div id="globalSearch">' +
    '<a id="srchCategoryLink" class="srch-link" title="Category" onclick="toggleSearchList(\'category\')">' +
    esc(gs.category) + '</a> ' +
    '<a id="srchOwnerLink" class="srch-link" title="Owner" onclick="toggleSearchList(\'owner\')">' +
    esc(gs.owner) + '</a> ' +
    '<input id="globalSearchBox" type="text" placeholder="Search" value="' + esc(gs.typed) +
    '" oninput="gs.typed=this.value">' +
    '<button id="globalSearchCmd" title="Search" onclick="runGlobalSearch()">Search</button> ' +
    '<a id="advSearchLink" class="srch-link" title="Advanced" onclick="rs.tab=\'Advanced\';go(\'Results\')">Advanced</a>';
  if (gs.list) {
    html += '<ul id="srchOptions">';
    searchOptions(gs.list).forEach(function (opt, i) {
      var chosen = gs.list === 'category' ? gs.category : gs.owner;
      html += '<li><a class="srch-opt ' + gs.list + '-opt' + (opt === chosen ? ' selected' : '') +
        '" title="' + esc(opt) + '" onclick="chooseSearchOption(' + i + ')">' + esc(opt) + '</a></li>';
    });
    html += '</ul>';
  }
  return html + '</div>';
}

function toggleSearchList(list) {
  gs.list = gs.list === list ? '' : list;
  render();
}

function chooseSearchOption(i) {
  var opt = searchOptions(gs.list)[i];
  if (gs.list === 'category') gs.category = opt; else gs.owner = opt;
  gs.list = '';
  render();
}

function textMatches(text, value) {
  var re = text.replace(/[.+?^${}()|[\]\\]/g, '\\$&').replace(/\*/g, '.*');
  return new RegExp(re, 'i').test(value);
}

function runGlobalSearch() {
  var text = document.getElementById('globalSearchBox').value;
  var owner = DATA.users.filter(function (u) { return u.name === gs.owner; })[0];
  gs.typed = text;
  gs.list = '';
  gs.last = { text: text, category: gs.category, owner: gs.owner, hits: DATA.objects.filter(function (o) {
    return (textMatches(text, o.name) || textMatches(text, o.id)) &&
      (gs.category === 'All' || o.type === gs.category) && (!owner || o.owner === owner.id);
  }) };
  go('GlobalSearch');
}

function globalSearchBody() {
  var s = gs.last;
  if (!s) return '<div id="searchBreadCrumb">Type a text in the search box of the header</div>';
  var hits = s.hits.filter(function (o) { return state.topTab === 'All' || o.status === state.topTab; });
  var crumb = (hits.length || 'No') + (hits.length === 1 ? ' result' : ' results') + ' for ' + s.text +
    (s.category !== 'All' ? ' in ' + s.category : '') + (s.owner !== 'Anyone' ? ' owned by ' + s.owner : '') +
    (state.topTab !== 'All' ? ' (' + state.topTab + ')' : '');
  var html = '<div id="searchBreadCrumb">' + esc(crumb) + '</div><ul id="searchHits">';
  hits.forEach(function (o) {
    html += '<li class="search-hit" title="' + esc(o.name) + '">' + esc(o.name) + ' (' + esc(o.id) + ', ' +
      esc(o.type) + ', ' + esc(o.owner) + ', ' + esc(o.status) + ')</li>';
  });
  return html + '</ul>';
}

HEADER_PARTS.push(globalSearchHtml);

LOCATIONS.GlobalSearch = {
  title: 'Search',
  tile: true,
  tabs: ['All'].concat(DATA.objects.reduce(function (list, o) {
    return list.indexOf(o.status) < 0 ? list.concat([o.status]) : list;
  }, [])),
  body: globalSearchBody
};

document.head.insertAdjacentHTML('beforeend', '<style>' +
  '#tiles, #pinnedTiles { display: flex; flex-wrap: wrap; }' +
  '.tile { width: 120px; height: 60px; margin: 4px; padding: 4px; background: #468; color: #fff; cursor: pointer; }' +
  '.pinned-tile { background: #684; }' +
  '#globalSearch { display: inline-block; margin-left: 16px; }' +
  '.srch-link { cursor: pointer; text-decoration: underline; margin-right: 4px; }' +
  '#srchOptions { list-style: none; margin: 0; padding: 2px; background: #fff; }' +
  '#srchOptions a { color: #000; cursor: pointer; }' +
  '</style>');
