/*
 * Holds a 35-character bank account code for the 2013 layout as a dynamic bean with seven
 * components: bank number, agency, account, usage identifier and three resource-destination parts.
 * Static initialization builds the property array, the BasicDynaClass and the extractor once, and
 * every constructor hands them to ContaCorrente, whose bean the getters and setters then read and
 * write. The string constructor splits a full code through the extractor. Other constructors take
 * the parts directly or in a map, and the ones that set components then re-store the account part
 * in its padded form. verificaComponentes checks the parts, toString rebuilds the code, and the
 * table methods feed a list view.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.base.ContaCorrente;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.base.ExtratorContaCorrente;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.AgenciaBanco;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.ContaBanco2009;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.DetalhamentoDestinacaoRecurso;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.EspecificacaoFonteRecurso;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.GrupoDestinacaoRecurso;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.Iduso;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.NumeroBanco;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.TipoContaBancaria;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.IComponente;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.IConstantes;
import br.gov.sc.tce.esfinge.common.entidades.unidadeGestora.IUnidadeGestora;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.generico.application.IObjectIdentifier;

import java.io.Serializable;
import java.util.HashMap;

import org.apache.commons.beanutils.BasicDynaClass;
import org.apache.commons.beanutils.DynaProperty;

/**
 * Classe referente à conta bancária a ser enviada para a versão 2013.
 * 
 */
public class ContaBancariaExt2013 extends ContaCorrente implements Serializable, IListTableObject,
		IObjectIdentifier {

	private static final long serialVersionUID = 1L;

	/**
	 * Returned through getIdentificador; getIdentificadorAttributeName names this field as
	 * "identificador".
	 */
	int identificador;
	int identificadorUnidadeGestora;
	int competencia;
	/**
	 * Kept only through its accessors; it is not one of the bean components and does not appear in
	 * the code string.
	 */
	TipoContaBancaria tipoContaBancaria;
	/**
	 * Shown as the fourth table column, never part of the account code.
	 */
	String nomeConta;

	/**
	 * Sets no components, so the bean's parts stay unset until a setter fills them.
	 */
	public ContaBancariaExt2013() {
		super(props, dynaClass, extractor, size);
	}

	public ContaBancariaExt2013(String conta) throws SfingeBusinessException {
		super(props, dynaClass, extractor, size);
		// The trimmed input must be exactly size (35) characters long, otherwise error 51488 is
		// raised with the trimmed text; a null argument fails here with NullPointerException.
		if ((conta.trim()).length() != size) {
			throw new SfingeBusinessException(51488L, new String[] { "conta bancaria[" + conta.trim() + "]" });
		} else {
			// The extractor, built from props, splits the string into a component map that the map
			// overload stores.
			setComponentes(extractor.extractComponentes(conta));
			
			// Reads the account part and writes it back trimmed and space-padded to width 15, so
			// the stored account always has that fixed form; for example "12345" becomes ten
			// spaces followed by "12345".
			setCodigoContaBancaria(getCodigoContaBancaria());
		} // end if-else
	}

	/**
	 * Only sets the identifier; no components are filled.
	 */
	public ContaBancariaExt2013(int identificador) {
		super(props, dynaClass, extractor, size);
		this.identificador = identificador;
	}

	public ContaBancariaExt2013(Object numeroBanco, Object noAg, Object contaBanco, Object idUso, Object grupoDestRe,
			Object espFonteRe, Object detDestRe) throws SfingeBusinessException {
		super(props, dynaClass, extractor, size);
		// Each raw value is wrapped in its component class, whose constructors may reject it with
		// SfingeBusinessException.
		setComponentes(numeroBanco, noAg, contaBanco, idUso, grupoDestRe, espFonteRe, detDestRe);
		setCodigoContaBancaria(getCodigoContaBancaria());
	}

	public ContaBancariaExt2013(HashMap componentes) {
		super(props, dynaClass, extractor, size);
		setComponentes(componentes);
		try {
			// setComponentes(HashMap) has already padded the account; repeating the trim-and-pad
			// gives the same value. A failure is printed and swallowed, so this constructor never
			// throws it.
			setCodigoContaBancaria(getCodigoContaBancaria());
		} catch (SfingeBusinessException e) {
			e.printStackTrace();
		}
	}

	public int getIdentificador() {
		return identificador;
	}

	public void setIdentificador(int identificador) {
		this.identificador = identificador;
	}

	public String getIdentificadorAttributeName() {
		return "identificador";
	}

	public int getIdentificadorUnidadeGestora() {
		return identificadorUnidadeGestora;
	}

	public void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora) {
		this.identificadorUnidadeGestora = identificadorUnidadeGestora;
	}

	public String[] getValuesForTable() {
		String[] values = new String[4];
		// Bank and agency go through Integer.parseInt, so leading zeros are lost: "0001" is shown
		// as "1".
		values[0] = new Integer(getCodigoBanco()).toString();
		values[1] = new Integer(getCodigoAgenciaBancaria()).toString();
		// Keeps the left padding spaces added by setCodigoContaBancaria.
		values[2] = getCodigoContaBancaria();
		values[3] = getNomeConta();
		return values;
	}

	public String[] getColumnNamesForTable() {
		String[] columns = new String[4];
		// Column keys follow the same order as the values from getValuesForTable.
		columns[0] = "ContaBancariaExtTableModel.2";
		columns[1] = "ContaBancariaExtTableModel.3";
		columns[2] = "ContaBancariaExtTableModel.4";
		columns[3] = "ContaBancariaExtTableModel.5";
		return columns;
	}

	//START-Classes auxiliares
	static Class classNumeroBanco;
	static Class classAgenciaBanco;
	static Class classContaBanco2009;
	static Class classIduso;
	static Class classGrupoDestinacaoRecurso;
	static Class classEspecificacaoFonteRecurso;
	static Class classDetalhamentoDestinacaoRecurso;
	static Class classContaBancaria;

	// Carrega a classe pelo nome; falha de carga vira NoClassDefFoundError.
	private static Class carregaClasse(String nome) {
		try {
			return Class.forName(nome);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	//END-Classes auxiliares

	//START - Definição de Componentes ContaBancariaExt
	private static DynaProperty props[] = new DynaProperty[7];
	static
	{
	props[0] = new DynaProperty(IConstantes.NUMERO_BANCO, (classNumeroBanco != null)
	? classNumeroBanco
	: (classNumeroBanco = carregaClasse("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.NumeroBanco")));
	props[1] = new DynaProperty(IConstantes.AGENCIA_BANCO, (classAgenciaBanco != null)
	? classAgenciaBanco
	: (classAgenciaBanco = carregaClasse("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.AgenciaBanco")));
	props[2] = new DynaProperty(IConstantes.CONTA_BANCO2009, (classContaBanco2009 != null)
	? classContaBanco2009
	: (classContaBanco2009 = carregaClasse("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.ContaBanco2009")));
	props[3] = new DynaProperty(IConstantes.IDUSO, (classIduso != null)
	? classIduso
	: (classIduso = carregaClasse("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.Iduso")));
	props[4] = new DynaProperty(IConstantes.GRUPO_DESTINACAO,
	(classGrupoDestinacaoRecurso != null)
	? classGrupoDestinacaoRecurso
	: (classGrupoDestinacaoRecurso = carregaClasse("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.GrupoDestinacaoRecurso")));
	props[5] = new DynaProperty(IConstantes.ESPECIFICACAO_FONTE_RECURSO,
	(classEspecificacaoFonteRecurso != null)
	? classEspecificacaoFonteRecurso
	: (classEspecificacaoFonteRecurso = carregaClasse("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.EspecificacaoFonteRecurso")));
	props[6] = new DynaProperty(IConstantes.DETALHAMENTO_DESTINACAO,
	(classDetalhamentoDestinacaoRecurso != null)
	? classDetalhamentoDestinacaoRecurso
	: (classDetalhamentoDestinacaoRecurso = carregaClasse("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.DetalhamentoDestinacaoRecurso")));
	}
	//END - Definição de Componentes ContaBancariaExt

	private static BasicDynaClass dynaClass = new BasicDynaClass((classContaBancaria != null)
			? classContaBancaria.getName()
			: (classContaBancaria = carregaClasse("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.ContaBancaria"))
					.getName(), null, props);
	private static ExtratorContaCorrente extractor = new ExtratorContaCorrente(props);
	/**
	 * Total code length, used by the string constructor's check, by the final padding in toString
	 * and by length().
	 */
	private static int size = 35;

	/**
	 * The first three parts are only checked for null. The last four are also verified against
	 * uid, competencia and the unit, in order. The first missing part throws 51316 with its
	 * description. The competencia parameter hides the field of the same name.
	 */
	public void verificaComponentes(String uid, int competencia, IUnidadeGestora ug) throws SfingeBusinessException {
		if (bean.get(IConstantes.NUMERO_BANCO) == null)
			throw new SfingeBusinessException(51316L, new String[] { "n\u00famero de banco [nulo]" });
		if (bean.get(IConstantes.AGENCIA_BANCO) == null)
			throw new SfingeBusinessException(51316L, new String[] { "numero de agencia banc\u00e1ria [nulo]" });
		if (bean.get(IConstantes.CONTA_BANCO2009) == null)
			throw new SfingeBusinessException(51316L, new String[] { "conta banc\u00e1ria [nulo]" });
		IComponente comp = (IComponente) bean.get(IConstantes.IDUSO);
		if (comp == null)
			throw new SfingeBusinessException(51316L, new String[] { "identificador de uso [nulo]" });
		comp.verificaComponente(uid, competencia, ug);
		if ((comp = (IComponente) bean.get(IConstantes.GRUPO_DESTINACAO)) == null)
			throw new SfingeBusinessException(51316L, new String[] { "tipo de grupo destina\u00e7\u00e3o recursos [nulo]" });
		comp.verificaComponente(uid, competencia, ug);
		if ((comp = (IComponente) bean.get(IConstantes.ESPECIFICACAO_FONTE_RECURSO)) == null)
			throw new SfingeBusinessException(51316L, new String[] { "especifica\u00e7\u00e3o destina\u00e7\u00e3o de recurso [nulo]" });
		comp.verificaComponente(uid, competencia, ug);
		if ((comp = (IComponente) bean.get(IConstantes.DETALHAMENTO_DESTINACAO)) == null) {
			throw new SfingeBusinessException(51316L, new String[] { "detalhamento destina\u00e7\u00e3o de recurso [nulo]" });
		} else {
			comp.verificaComponente(uid, competencia, ug);
			return;
		} // end if-else
	}

	/**
	 * Same string as toString.
	 */
	public String getContaCorrenteFormatada() {
		return toString();
	}

	/**
	 * Joins the bank number as a plain int, the agency formatted to width 6, the 15-wide account
	 * and the string form of the four remaining parts. The whole result is then passed through
	 * formataZeroEsquerda with width size.
	 */
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append(getCodigoBanco());
		// Formats the agency to width 6, so agency 123 is written as "000123".
		buffer.append(Util.formataZeroEsquerda(new StringBuffer().append(getCodigoAgenciaBancaria()).toString(), 6));
		
		buffer.append(getCodigoContaBancaria());
		buffer.append(bean.get(IConstantes.IDUSO));
		buffer.append(bean.get(IConstantes.GRUPO_DESTINACAO));
		buffer.append(bean.get(IConstantes.ESPECIFICACAO_FONTE_RECURSO));
		buffer.append(bean.get(IConstantes.DETALHAMENTO_DESTINACAO));
		return Util.formataZeroEsquerda(buffer.toString(), size);
	}

	public void setComponentes(Object numeroBanco, Object noAg, Object contaBanco, Object idUso, Object grupoDestRe,
			Object espFonteRe, Object detDestRe) throws SfingeBusinessException {
		bean.set(IConstantes.NUMERO_BANCO, new NumeroBanco(numeroBanco));
		bean.set(IConstantes.AGENCIA_BANCO, new AgenciaBanco(noAg));
		bean.set(IConstantes.CONTA_BANCO2009, new ContaBanco2009(contaBanco));
		bean.set(IConstantes.IDUSO, new Iduso(idUso));
		bean.set(IConstantes.GRUPO_DESTINACAO, new GrupoDestinacaoRecurso(grupoDestRe));
		bean.set(IConstantes.ESPECIFICACAO_FONTE_RECURSO, new EspecificacaoFonteRecurso(espFonteRe));
		bean.set(IConstantes.DETALHAMENTO_DESTINACAO, new DetalhamentoDestinacaoRecurso(detDestRe));
	}

	/**
	 * Map values are stored as given, without wrapping. A key missing from the map stores null
	 * because HashMap.get returns null. The account part is then normalized to width 15. Any error
	 * from that step is printed, not thrown.
	 */
	public void setComponentes(HashMap hashComp) {
		super.setComponentes(hashComp);
		bean.set(IConstantes.NUMERO_BANCO, hashComp.get(IConstantes.NUMERO_BANCO));
		bean.set(IConstantes.AGENCIA_BANCO, hashComp.get(IConstantes.AGENCIA_BANCO));
		bean.set(IConstantes.CONTA_BANCO2009, hashComp.get(IConstantes.CONTA_BANCO2009));
		bean.set(IConstantes.IDUSO, hashComp.get(IConstantes.IDUSO));
		bean.set(IConstantes.GRUPO_DESTINACAO, hashComp.get(IConstantes.GRUPO_DESTINACAO));
		bean.set(IConstantes.ESPECIFICACAO_FONTE_RECURSO, hashComp.get(IConstantes.ESPECIFICACAO_FONTE_RECURSO));
		bean.set(IConstantes.DETALHAMENTO_DESTINACAO, hashComp.get(IConstantes.DETALHAMENTO_DESTINACAO));
		try {
			setCodigoContaBancaria(getCodigoContaBancaria());
		} catch (SfingeBusinessException e) {
			e.printStackTrace();
		}
	}

	public int getCodigoAgenciaBancaria() {
		// Parses the component's string form; a part that is not numeric throws
		// NumberFormatException.
		return Integer.parseInt(get(IConstantes.AGENCIA_BANCO).toString());
	}

	public void setCodigoAgenciaBancaria(int agencia) throws SfingeBusinessException {
		// Formats the number to width 6 before wrapping it, so 42 becomes "000042".
		bean.set(IConstantes.AGENCIA_BANCO, new AgenciaBanco(Util.formataZeroEsquerda(new Integer(agencia).toString(), 6)));
	}

	public int getCodigoBanco() {
		return Integer.parseInt(get(IConstantes.NUMERO_BANCO).toString());
	}

	public void setCodigoBanco(int codBanco) throws SfingeBusinessException {
		// Same as the agency setter, but with width 4, so 1 becomes "0001".
		bean.set(IConstantes.NUMERO_BANCO, new NumeroBanco(Util.formataZeroEsquerda(new Integer(codBanco).toString(), 4)));
	}

	/**
	 * Static, so callers can learn the code length without an instance.
	 */
	public static int length() {
		return size;
	}

	public TipoContaBancaria getTipoContaBancaria() {
		return tipoContaBancaria;
	}

	public void setTipoContaBancaria(TipoContaBancaria tipoContaBancaria) {
		this.tipoContaBancaria = tipoContaBancaria;
	}

	public String getCodigoContaBancaria() {
		return get(IConstantes.CONTA_BANCO2009).toString();
	}

	public void setCodigoContaBancaria(String codeCon) throws SfingeBusinessException {
		
		// Trims and then left-pads with spaces to 15; a null argument throws NullPointerException
		// before any component is built.
		bean.set(IConstantes.CONTA_BANCO2009, new ContaBanco2009(Util.formataEspacosEsquerda(codeCon.trim(), 15)));
	}

	public String getNomeConta() {
		return nomeConta;
	}

	public void setNomeConta(String nomeConta) {
		this.nomeConta = nomeConta;
	}
	
}
