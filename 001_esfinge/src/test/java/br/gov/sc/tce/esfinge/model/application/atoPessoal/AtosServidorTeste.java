/*
 * Builds the records the personnel-act tests share: a server saved through ServidorBO, one cargo
 * and one vencimento created once and reused, and unsaved AtoPessoal beans that tie a server to
 * that cargo. The tests hand these beans to the screen actions through executar and check the
 * resulting lists with contem, which finds a record by its id whatever its bean class. The cargo
 * and vencimento sit in static fields, so every act built by ato() in one run carries the same
 * cargo, and callers that attach the vencimento share a single one as well.
 */
package br.gov.sc.tce.esfinge.model.application.atoPessoal;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AtoPessoal;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Cargo;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Servidor;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.VencimentoCargo;
import br.gov.sc.tce.esfinge.common.tabelabasico.Sexo;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoAtoPessoal;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoCargo;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoQuadroPessoal;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.servidor.ServidorBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.vencimentoCargo.VencimentoCargoJobTest;

import java.util.List;

/**
 * Apoio dos testes dos atos de pessoal do servidor: servidor, cargo e vencimento gravados pelo
 * código dos cadastros e o ato de pessoal de cada registro.
 */
public class AtosServidorTeste extends AtoPessoalTeste
{
	/**
	 * Filled by the first call to cargo() and kept for the rest of the run; it stays null until
	 * then.
	 */
	private static Cargo cargo;

	private static VencimentoCargo vencimentoCargo;

	public static Servidor servidor(String matricula, String nome) throws Exception
	{
		Servidor servidor = new Servidor();
		servidor.setNumeroMatricula(matricula);
		servidor.setNomeServidor(nome);
		servidor.setIdentificadorSexo((Sexo) carregar(Sexo.class, 1));
		// The sex is given twice, as the loaded table row and as the raw idSexo field, both with
		// id 1.
		servidor.idSexo = 1;
		servidor.setDataNascimento(data("10/05/1970"));
		servidor.setNumeroCpf(11144477735L);
		servidor.setNomeMae("Maria da Silva");
		servidor.setCompetencia(COMPETENCIA);
		// The server is saved through ServidorBO, and the bean it returns is the one callers pass
		// on to ato().
		return new ServidorBO("AtosServidorTeste", UG).incluirServidor(servidor);
	}

	public static Cargo cargo() throws Exception
	{
		// Only the first call builds and saves the cargo; later calls return the same object
		// without touching the database.
		if (cargo == null)
		{
			cargo = new Cargo();
			cargo.setCodigoCargo("AII-1");
			cargo.setNomeCargo("Agente Administrativo");
			cargo.setDataInicioVigenciaCargo(data("01/02/2011"));
			cargo.setTipoCargo((TipoCargo) carregar(TipoCargo.class, 1));
			cargo.setTipoQuadroPessoal((TipoQuadroPessoal) carregar(TipoQuadroPessoal.class, 1));
			cargo.setQuantidadeFixadaLei(10);
			cargo.setCargaHoraria(40);
			cargo.setCompetencia(COMPETENCIA);
			cargo.setIdentificadorUnidadeGestora(UG);
			salvar(cargo);
		}
		return cargo;
	}

	public static VencimentoCargo vencimentoCargo() throws Exception
	{
		if (vencimentoCargo == null)
		{
			vencimentoCargo = VencimentoCargoJobTest.incluir(VencimentoCargoJobTest.novoVencimento("AII", "R1", "N1", 1800.0));
		}
		return vencimentoCargo;
	}

	/**
	 * Diz se a lista traz o registro de identificador id (beans com getId()).
	 */
	public static boolean contem(List lista, long id) throws Exception
	{
		for (int i = 0; i < lista.size(); i++)
		{
			Object bean = lista.get(i);
			// getId is found by reflection so any bean type works, and a bean without a public
			// getId throws NoSuchMethodException; the value is widened through Number, so an
			// Integer 7 and a Long 7 both match id 7.
			if (((Number) bean.getClass().getMethod("getId", new Class[0]).invoke(bean, new Object[0])).longValue() == id)
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Ato de pessoal do servidor, com o tipo de ato pelo identificador da tabela básica.
	 */
	public static AtoPessoal ato(Servidor servidor, String numeroAto, int tipo, String inicioVigencia) throws Exception
	{
		AtoPessoal atoPessoal = new AtoPessoal();
		atoPessoal.setServidor(servidor);
		atoPessoal.setNumeroAto(numeroAto);
		// The act is not saved here; the type row is loaded by its id, and the vigência start and
		// the publication share one date, e.g. "01/03/2011" for both.
		atoPessoal.setTipoAtoPessoal((TipoAtoPessoal) carregar(TipoAtoPessoal.class, tipo));
		atoPessoal.setCargo(cargo());
		atoPessoal.setDataInicioVigenciaCargo(data(inicioVigencia));
		atoPessoal.setDataPublicacao(data(inicioVigencia));
		atoPessoal.setCompetencia(COMPETENCIA);
		return atoPessoal;
	}
}
