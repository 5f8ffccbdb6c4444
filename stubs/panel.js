/* Stand-in for the PLM web client: the side panel that primary toolbar commands open, rendered
   after #main as <div id="toolbarPanel"> on any location while it is open (app.js render() calls
   panelHtml()). It adds the commands "Add" and "Information" to the Home location.
   - Add: tabs New / Palette / Search. New: a filter box that lists the types of DATA.types whose
     name contains the typed text, then the New form of the picked type (props.js rows: template
     drop-down, ID, Name, Owner, Description, the type's own properties, Due Date, Access (no option
     chosen at first), Export Controlled); its Add button creates the object in DATA.objects from
     the values entered and shows it in the Information panel. Palette lists the user's own
     objects, Search the objects whose name or ID contains the typed text; their Add button adds
     the picked object to Home.
   - Information: the properties of the object last created or added, read-only; section
     "Properties" (command Edit: editable Name / Description / Status, button Save) and section
     "Ownership" (command Change Owner: a user picker that filters DATA.users by what is typed).
   Other scripts may open it with panelOpen('add') or panelInfo(objectId). */
var panel = { open: false, kind: '', tab: 'New', typeName: '', typeFilter: '', form: {}, search: '',
  picked: '', objId: '', editing: false, edit: {}, userFilter: '', home: [] };

function panelType() {
  return DATA.types.filter(function (t) { return t.name === panel.typeName; })[0];
}

function panelObj(id) {
  return DATA.objects.filter(function (o) { return o.id === id; })[0];
}

function panelUser(id) {
  return DATA.users.filter(function (u) { return u.id === id; })[0];
}

function panelHas(text, filter) {
  return String(text).toLowerCase().indexOf(filter.toLowerCase()) >= 0;
}

function panelNextId() {
  var max = 0;
  DATA.objects.forEach(function (o) { max = Math.max(max, parseInt(o.id, 10) || 0); });
  return ('00000' + (max + 1)).slice(-6);
}

function panelOpen(kind) {
  if (panel.open && panel.kind === kind) {
    panel.open = false;
    return;
  }
  panel.open = true;
  panel.kind = kind;
  panel.editing = false;
  panel.userFilter = '';
  if (kind === 'add') {
    panel.tab = 'New';
    panel.typeName = '';
    panel.typeFilter = '';
    panel.search = '';
    panel.picked = '';
  }
}

function panelInfo(id) {
  panel.objId = id;
  panel.open = false;
  panelOpen('info');
  render();
}

function panelClose() {
  panel.open = false;
  render();
}

/* ---- Add: New tab ---- */

function panelTypeList() {
  return DATA.types.filter(function (t) { return panelHas(t.name, panel.typeFilter); }).map(function (t) {
    return '<li class="type-opt' + (t.name === panel.typeName ? ' selected' : '') + '" title="' + esc(t.name) +
      '" data-group="' + esc(t.group) + '" onclick="panelPickType(this.title)">' + esc(t.name) + '</li>';
  }).join('');
}

/* Typing in a filter box lists what matches at once, without re-rendering the panel. */
function panelFilter(el) {
  if (panel.kind === 'user') {
    panel.userFilter = el.value;
    el.parentNode.querySelector('.user-list').innerHTML = panelUserList();
  } else {
    panel.typeFilter = el.value;
    el.parentNode.querySelector('.type-list').innerHTML = panelTypeList();
  }
}

function panelPickType(name) {
  panel.typeName = name;
  panel.form = { Template: '', ID: panelNextId(), Name: '', Owner: state.user.id, Description: '',
    'Due Date': { date: '', time: '' }, Access: '', 'Export Controlled': false, File: '' };
  render();
}

function panelSet(label, value, commit) {
  panel.form[label] = value;
  if (commit) render();
}

/* A template fills the form from the existing object of that name and type. */
function panelTemplate(label, value, commit) {
  panel.form.Template = value;
  if (!commit) return;
  var t = panelType();
  var o = DATA.objects.filter(function (x) { return x.type === t.name && x.name === value; })[0];
  if (o) {
    panel.form.Description = o.description || '';
    t.props.forEach(function (p) { if (o[p.key] && p.kind !== 'file') panel.form[p.label] = o[p.key]; });
  }
  render();
}

function panelFile(el) {
  panel.form.File = el.files.length ? el.files[0].name : '';
  render();
}

function panelNewForm() {
  var t = panelType();
  if (!t) return '';
  var f = panel.form;
  var names = [];
  DATA.objects.forEach(function (o) { if (o.type === t.name && names.indexOf(o.name) < 0) names.push(o.name); });
  var rows = [
    { label: 'Template', kind: 'dropdown', options: names, value: f.Template, set: 'panelTemplate' },
    { label: 'ID', kind: 'text', value: f.ID }, { label: 'Name', kind: 'text', value: f.Name },
    { label: 'Owner', kind: 'text', value: f.Owner }, { label: 'Description', kind: 'textarea', value: f.Description }
  ];
  var html = '';
  t.props.forEach(function (p) {
    if (p.kind === 'file') {
      html += '<div class="prop prop-file" data-label="' + esc(p.label) + '"><label class="prop-label">' + esc(p.label) +
        '</label><span class="prop-val"><input type="file" class="prop-input" onchange="panelFile(this)">' +
        '<span class="file-name">' + esc(f.File) + '</span></span></div>';
    } else {
      rows.push({ label: p.label, kind: p.kind, options: p.options, value: f[p.label] });
    }
  });
  rows.push({ label: 'Due Date', kind: 'datetime', value: f['Due Date'] },
    { label: 'Access', kind: 'radio', options: ['Public', 'Internal'], value: f.Access },
    { label: 'Export Controlled', kind: 'checkbox', value: f['Export Controlled'] });
  rows.forEach(function (r) { r.set = r.set || 'panelSet'; });
  var container = propContainerHtml(rows);
  return '<div class="new-type">Type: ' + esc(t.name) + '</div>' +
    container.slice(0, -'</div>'.length) + html + '</div>';
}

function panelAddNew() {
  var t = panelType();
  var f = panel.form;
  if (!t) {
    notify('Select a type first.');
  } else if (!f.Name) {
    notify('Name is required.');
  } else if (!panelUser(f.Owner)) {
    notify('Owner "' + f.Owner + '" is not a user.');
  } else if (panelObj(f.ID)) {
    notify('ID ' + f.ID + ' is already in use.');
  } else {
    var o = { id: f.ID, name: f.Name, type: t.name, owner: f.Owner, status: 'Working', description: f.Description };
    t.props.forEach(function (p) { o[p.key] = f[p.label] || ''; });
    o.dueDate = (f['Due Date'].date + ' ' + f['Due Date'].time).trim();
    o.access = f.Access;
    o.exportControlled = f['Export Controlled'] ? 'Yes' : 'No';
    DATA.objects.push(o);
    notify('"' + o.name + '" (' + o.id + ') was created.');
    panel.objId = o.id;
    panel.kind = '';
    panelOpen('info');
  }
  render();
}

/* ---- Add: Palette and Search tabs ---- */

function panelSearch() {
  panel.search = document.querySelector('#toolbarPanel .panel-search-tb').value;
  panel.picked = '';
  render();
}

function panelPick(id) {
  panel.picked = id;
  render();
}

function panelAddPicked() {
  var o = panelObj(panel.picked);
  if (!o) {
    notify('Select an object first.');
  } else if (panel.home.indexOf(o.id) >= 0) {
    notify('"' + o.name + '" is already in Home.');
  } else {
    panel.home.push(o.id);
    panel.objId = o.id;
    panel.open = false;
    notify('"' + o.name + '" was added to Home.');
  }
  render();
}

function panelList(objects) {
  return '<ul class="panel-results">' + objects.map(function (o) {
    var pick = 'panelPick(\'' + o.id + '\')';
    return listObjHtml({ title1: o.name, title2: o.id, type: o.type, props: [['Owner:', o.owner], ['Status:', o.status]],
      selected: o.id === panel.picked, onclick: pick, cmdTitle: 'Select', oncmd: pick });
  }).join('') + '</ul>';
}

function panelAddBody() {
  var t = panelType();
  var html = '<div class="panel-tabs">';
  ['New', 'Palette', 'Search'].forEach(function (tab) {
    html += '<span class="panel-tab' + (tab === panel.tab ? ' selected' : '') +
      '" onclick="panel.tab=this.textContent;render()">' + tab + '</span>';
  });
  html += '</div><div class="tab-new' + (panel.tab === 'New' ? '' : ' hidden') + '">' +
    '<input type="text" class="panel-filter" placeholder="Filter types" value="' + esc(panel.typeFilter) +
    '" oninput="panelFilter(this)"><ul class="type-list">' + panelTypeList() + '</ul>' + panelNewForm() +
    '<div class="panel-buttons"><button class="panel-btn' + (t ? '' : ' disabled') +
    '" title="Add" onclick="panelAddNew()">Add</button></div></div>';
  var objects = [];
  if (panel.tab === 'Palette') {
    objects = DATA.objects.filter(function (o) { return o.owner === state.user.id; }).reverse();
  } else if (panel.search) {
    objects = DATA.objects.filter(function (o) { return panelHas(o.name, panel.search) || panelHas(o.id, panel.search); });
  }
  html += '<div class="tab-pick' + (panel.tab === 'New' ? ' hidden' : '') + '">';
  if (panel.tab === 'Search') {
    html += '<input type="text" class="panel-search-tb" placeholder="Search" value="' + esc(panel.search) + '">' +
      '<button class="panel-search-cmd" title="Search" onclick="panelSearch()">Search</button>';
  }
  return html + panelList(objects) + '<div class="panel-buttons"><button class="panel-btn' +
    (panel.picked ? '' : ' disabled') + '" title="Add" onclick="panelAddPicked()">Add</button></div></div>';
}

/* ---- Information ---- */

function panelEditSet(label, value, commit) {
  panel.edit[label] = value;
  if (commit) render();
}

function panelEdit(on) {
  var o = panelObj(panel.objId);
  panel.editing = on;
  panel.edit = { Name: o.name, Description: o.description, Status: o.status };
  render();
}

function panelSave() {
  var o = panelObj(panel.objId);
  if (!panel.edit.Name) {
    notify('Name is required.');
  } else {
    o.name = panel.edit.Name;
    o.description = panel.edit.Description;
    o.status = panel.edit.Status;
    panel.editing = false;
    notify('"' + o.name + '" was saved.');
  }
  render();
}

function panelSection(title, cmdTitle, cmd, body) {
  return '<div class="panel-section" title="' + esc(title) + '"><div class="section-title">' + esc(title) +
    '</div><div class="section-cmds"><button class="panel-cmd" title="' + esc(cmdTitle) + '" onclick="' + cmd + '">' +
    esc(cmdTitle) + '</button></div>' + body + '</div>';
}

function panelInfoBody() {
  var o = panelObj(panel.objId);
  var e = panel.editing;
  var rows = [{ label: 'ID', kind: 'value', value: o.id },
    { label: 'Name', kind: e ? 'text' : 'value', value: e ? panel.edit.Name : o.name },
    { label: 'Type', kind: 'value', value: o.type }, { label: 'Owner', kind: 'value', value: o.owner },
    { label: 'Status', kind: e ? 'dropdown' : 'value', options: ['Working', 'Released'], value: e ? panel.edit.Status : o.status },
    { label: 'Description', kind: e ? 'textarea' : 'value', value: e ? panel.edit.Description : o.description }];
  var t = DATA.types.filter(function (x) { return x.name === o.type; })[0];
  (t ? t.props : []).forEach(function (p) { if (o[p.key] !== undefined) rows.push({ label: p.label, kind: 'value', value: o[p.key] }); });
  if (o.dueDate !== undefined) rows.push({ label: 'Due Date', kind: 'value', value: o.dueDate });
  if (o.access !== undefined) rows.push({ label: 'Access', kind: 'value', value: o.access });
  if (o.exportControlled !== undefined) rows.push({ label: 'Export Controlled', kind: 'value', value: o.exportControlled });
  rows.forEach(function (r) { r.set = 'panelEditSet'; });
  var owner = panelUser(o.owner) || { name: o.owner, group: '', role: '' };
  return panelSection('Properties', e ? 'Cancel' : 'Edit', 'panelEdit(' + !e + ')', propContainerHtml(rows)) +
    panelSection('Ownership', 'Change Owner', 'panelOpen(\'user\');render()', '<div class="owner-text">' +
      esc(owner.name + ' (' + o.owner + '), ' + owner.group + ' / ' + owner.role) + '</div>') +
    (e ? '<div class="panel-buttons"><button class="panel-btn" title="Save" onclick="panelSave()">Save</button></div>' : '');
}

/* ---- Change Owner: the user picker ---- */

function panelUserList() {
  return DATA.users.filter(function (u) {
    return panelHas(u.id, panel.userFilter) || panelHas(u.name, panel.userFilter);
  }).map(function (u) {
    return '<li class="user-opt" data-id="' + esc(u.id) + '" onclick="panelPickUser(this.getAttribute(\'data-id\'))">' +
      '<span class="user-name">' + esc(u.name) + '</span> <span class="user-group">' + esc(u.group) +
      '</span> <span class="user-role">' + esc(u.role) + '</span></li>';
  }).join('');
}

function panelPickUser(id) {
  var o = panelObj(panel.objId);
  o.owner = id;
  notify('The owner of "' + o.name + '" is now ' + panelUser(id).name + '.');
  panel.kind = '';
  panelOpen('info');
  render();
}

function panelUserBody() {
  return '<input type="text" class="panel-filter" placeholder="Filter users" value="' + esc(panel.userFilter) +
    '" oninput="panelFilter(this)"><ul class="user-list">' + panelUserList() + '</ul>';
}

/* ---- The panel ---- */

function panelHtml() {
  if (!panel.open) return '';
  var titles = { add: 'Add', info: 'Information', user: 'Change Owner' };
  var body = panel.kind === 'add' ? panelAddBody() : panel.kind === 'info' ? panelInfoBody() : panelUserBody();
  return '<div id="toolbarPanel"><div class="panel-head"><span class="panel-title">' + titles[panel.kind] +
    '</span><button class="panel-close" title="Close" onclick="panelClose()">x</button></div>' + body + '</div>';
}

/* The Home commands: composed with the commands other scripts give Home (before or after). */
(function () {
  var home = LOCATIONS.Home;
  var others = home.commands;
  home.commands = function () {
    return (others ? others() : []).concat([
      { title: 'Add', run: function () { panelOpen('add'); } },
      { title: 'Information', disabled: !panelObj(panel.objId), run: function () { panelOpen('info'); } }
    ]);
  };
})();
